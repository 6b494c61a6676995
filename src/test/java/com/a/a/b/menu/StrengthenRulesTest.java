/*
 * Opens the strengthen screen after round 1 and taps row stars at fixed screen positions. It
 * checks that each level is charged at its own cost up to level 5, and that a row the player
 * cannot afford charges nothing and brings up the award offer. It also checks that the list's
 * scroll position in StarPlaneScreen.mainGroup flings on past a drag and settles at the last row.
 */
package com.a.a.b.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.Upgrade;
import com.quaterix.raiden.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The strengthen screen charges each level's cost up to level 5 and offers crystals when short. */
@RunWith(RobolectricTestRunner.class)
public class StrengthenRulesTest {
    @Test
    public void aRowCostsEachLevelUpToFiveAndShortCrystalsChargeNothing() throws Exception {
        Device device = afterRoundOne();
        Upgrade shield = Upgrade.upgrades[4];
        int cost = 0;
        // Summing getValue over levels 0 to 4 gives the exact price of five levels, so gold should
        // land on 0.
        for (int level = 0; level < 5; level++) cost += shield.getValue(level);
        GameState.addGold(cost);
        int shields = GameState.getExperience();
        device.tap(device.find(UpgradeButtonListener.class));
        device.waitFor(3);
        // Six taps: the sixth comes at level 5 and must charge nothing.
        for (int i = 0; i < 6; i++) {
            device.tap(390, 594); // the star of row 4, neutron shield
            // The first purchase shows its shield message.
            if (i == 0) assertTrue(device.shows("获得护盾X1"));
            device.waitFor(0.5);
        }
        assertEquals(5, shield.getLevel());
        assertEquals(0, GameState.getGold());
        // Each level bought on this row adds one shield, so five levels add 5.
        assertEquals(shields + 5, GameState.getExperience());
        assertTrue(Achievement.get(24).isUnlocked());

        // With 0 gold, tapping row 3 leaves it at level 0 and gold at 0, and an AwardYesListener
        // appears on screen.
        device.tap(390, 493); // the star of row 3, armor core
        device.waitFor(0.5);
        assertEquals(0, Upgrade.upgrades[3].getLevel());
        assertEquals(0, GameState.getGold());
        assertNotNull(device.find("com.game.core.ui.menu.fight.AwardYesListener"));
    }

    /** A fling carries the list on past its drag; a drag far past the last row snaps back to that row. */
    @Test
    public void theListFlingsAndSnapsBackToItsLastRow() throws Exception {
        Device device = afterRoundOne();
        device.tap(device.find(UpgradeButtonListener.class));
        device.waitFor(3);
        // The 100 px drag pans the list 80 px. The list then keeps moving, so after 1 s the value
        // read is below -100.
        device.drag(240, 600, 240, 500); // pans the list 80 px
        device.waitFor(1);
        assertTrue(StarPlaneScreen.mainGroup.u() < -100);
        device.drag(240, 600, 240, 200);
        device.waitFor(1);
        // A 400 px drag overshoots, and the list settles back at -101, the position of the last
        // row.
        assertEquals(-101, StarPlaneScreen.mainGroup.u(), 0);
    }

    /** The menu after round 1 and its strengthen lesson, today's sign-in already met. */
    private static Device afterRoundOne() {
        // One nextRound moves to round 2. Achievement 8 stands for the strengthen lesson already
        // done.
        GameState.nextRound();
        GameState.setAchieved(8, true);
        MainMenuScreen.signInPending = true;
        Device device = new Device();
        device.waitFor(13);
        return device;
    }
}
