/*
 * Moves the player past round 1 and marks achievement 8 met. The upgrade button must then open
 * stage 6. Tapping the first row's star must raise upgrade 0 to level 1, charge exactly its
 * level-0 value in gold and show achievement 19's description. The back tap must return to stage
 * 1.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.Upgrade;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: after round 1 and its tutorial, strengthen crystal conversion once, then go back. */
@RunWith(RobolectricTestRunner.class)
public class StrengthenTest {
    @Test
    public void crystalsBuyOneUpgradeLevel() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.waitFor(1);
        GameState.nextRound();
        // Achievement 8 is marked met so the upgrade screen opens without its tutorial.
        GameState.setAchieved(8, true);
        device.tap(device.find("com.a.a.b.menu.UpgradeButtonListener"));
        device.waitFor(3);
        assertEquals(6, GameMain.stage);
        int crystals = GameState.getGold();
        device.tap(390, 190); // the star of the first row, crystal conversion
        device.waitFor(1);
        assertEquals(1, Upgrade.upgrades[0].getLevel());
        // The cost read back is getValue(0), the level-0 price, so the charge is exactly the price
        // of the first level.
        assertEquals(crystals - Upgrade.upgrades[0].getValue(0), GameState.getGold());
        assertTrue(device.shows(Achievement.get(19).getDescription()));
        device.tap(60, 760); // back
        device.waitFor(3);
        assertEquals(1, GameMain.stage);
    }
}
