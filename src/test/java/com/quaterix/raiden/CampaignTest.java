/*
 * Checks that the main menu's level button starts the campaign. It sets mode 1 first, so the test
 * can tell that the button resets it to 0. The button must also lead to plane choice (stage 2) and
 * leave achievements 1 and 2 marked.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.a.a.b.menu.PlaneSelectScreen;
import com.game.core.ui.menu.fight.Level;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the main menu's level button starts the campaign (mode 0) on the plane choice. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    @Test
    public void levelButtonOpensThePlaneChoice() throws Exception {
        // Mode is set before the Device starts, so the reset to 0 can only come from the button
        // press.
        Level.setMode((byte) 1);
        Device device = new Device();
        device.toMenu();
        device.tap(device.find("com.a.a.b.menu.ConfirmStartListener"));
        device.waitFor(2);
        assertEquals(2, GameMain.stage);
        assertNotNull(PlaneSelectScreen.instance);
        assertEquals(0, Level.getMode());
        assertTrue(GameState.isAchieved(1) && GameState.isAchieved(2));
    }
}
