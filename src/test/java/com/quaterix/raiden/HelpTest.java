/*
 * Runs with the SIM from setSim, which must give GameMain.unit "he". From the main menu, the test
 * opens and closes help and checks that its close button disappears. It then opens and closes
 * support, checking that its text label appears and goes away. Finally it taps more games while
 * System.out is captured and expects the output to contain "viewMoreGames".
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvodor.game.GameMain;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: help/about and support panels open and close; with a China Mobile SIM, more games reaches its SDK. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void helpSupportAndMoreGames() throws Exception {
        Device.setSim("460001234567890");
        // The unit is checked before a Device starts, so it comes from the application's own start
        // after setSim.
        assertEquals("he", GameMain.unit);
        Device device = new Device();
        device.toMenu();
        device.waitFor(1);

        String helpBack = "com.a.a.b.menu.CloseHelpListener";
        // The help close button must not be found before help opens, so finding it later shows
        // that the panel opened.
        assertNull(device.find(helpBack));
        device.tap(device.find("com.a.a.b.menu.HelpButtonListener"));
        device.waitFor(1);
        device.tap(device.find(helpBack));
        device.waitFor(1);
        assertNull(device.find(helpBack));

        assertFalse(device.shows("24小时客服QQ：1000000000"));
        device.tap(device.find("com.a.a.b.menu.SupportButtonListener"));
        device.waitFor(1);
        assertTrue(device.shows("24小时客服QQ：1000000000"));
        device.tap(device.find("com.a.a.b.menu.CloseSupportListener"));
        device.waitFor(1);
        assertFalse(device.shows("24小时客服QQ：1000000000"));

        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Autoflush makes sure the captured text reaches the buffer during the tap, and finally
        // restores the real stream even if the tap throws.
        System.setOut(new PrintStream(seen, true));
        try {
            device.tap(device.find("com.a.a.b.menu.MoreGamesListener"));
        } finally {
            System.setOut(out);
        }
        assertTrue(seen.toString().contains("viewMoreGames"));
    }
}
