/*
 * With skipIntro set before the device starts, the start tap shows the first story page and the
 * intro-next listener turns to the second. The stage stays -1 while the story shows. The second
 * intro-next tap must reach stage 2 with the plane choice screen built.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.menu.MainMenuScreen;
import com.a.a.b.menu.PlaneSelectScreen;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: the opening story (saved with skipIntro set) shows two pages before the plane choice. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    @Test
    public void openingStoryLeadsToThePlaneChoice() throws Exception {
        // Set before the Device is built, so the flag is already in place when the start tap runs.
        MainMenuScreen.skipIntro = true;
        Device device = new Device();
        device.toMenu();
        device.tap(device.find("com.a.a.b.menu.ConfirmStartListener"));
        device.waitFor(1);
        assertTrue(device.shows(" 公元4213年，"));
        device.tap(device.find("com.a.a.b.menu.IntroNextListener"));
        device.waitFor(1);
        assertTrue(device.shows("9月22日"));
        assertEquals(-1, GameMain.stage);
        device.tap(device.find("com.a.a.b.menu.IntroNextListener"));
        device.waitFor(2);
        assertEquals(2, GameMain.stage);
        assertNotNull(PlaneSelectScreen.instance);
    }
}
