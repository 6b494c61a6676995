/*
 * Drives one device from the main menu into the level choice and steps the level forward with the
 * next-level listener. It then taps the begin listener twice. The first tap must refuse the
 * out-of-order level, show the order notice and put currentLevel back to 1. The second tap must
 * reach battle stage 7.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.b.menu.CycleLevelScreen;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the level choice browses the levels, refuses one out of order, and starts the next one. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    @Test
    public void onlyTheNextLevelStarts() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.tap(device.find("com.a.a.b.menu.ConfirmStartListener"));
        device.waitFor(3);
        device.tap(device.find("com.a.a.b.menu.EnterLevelListener"));
        device.waitFor(3);
        assertEquals(3, GameMain.stage);
        device.tap(device.find("com.a.a.b.menu.NextLevelClickListener"));
        // The next-level tap moves currentLevel from 1 to 2, and the begin tap that follows
        // refuses level 2.
        assertEquals(2, CycleLevelScreen.currentLevel);
        device.tap(device.find("com.a.a.b.menu.BeginClickListener"));
        assertTrue(device.shows("请按顺序依次闯关"));
        assertEquals(1, CycleLevelScreen.currentLevel);
        device.waitFor(1);
        device.tap(device.find("com.a.a.b.menu.BeginClickListener"));
        device.waitFor(3);
        assertEquals(7, GameMain.stage);
    }
}
