/*
 * Drives Upgrade rows 0 to 3 through levelUp and maxOut, then reads the resulting GameState
 * effects: gold gained, attack, bonus percents, upgrade level and max health. The rows share the
 * game's static state, so the checks depend on the order of the calls.
 */
package com.a.a.b.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaterix.raiden.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Upgrade levels stop at 5, and each row's level sets its battle effect. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeRulesTest {
    @Test
    public void levelsStopAtFiveAndSetTheirEffects() {
        new Device().waitFor(14);
        Upgrade[] rows = Upgrade.upgrades;
        rows[0].levelUp();
        rows[0].levelUp();
        // At row 0 level 2, earning 10 gold pays 14, a 40 % bonus: 10 + 10 × 40 / 100 = 14.
        int gold = GameState.getGold();
        GameState.earnGold(10);
        assertEquals(gold + 14, GameState.getGold());

        // Row 1 at level 1 gives attack power 2 and an extra bonus of 100. Level 2 raises the
        // extra bonus to 150.
        rows[1].levelUp();
        assertEquals(2, GameState.getAttackPower());
        assertEquals(100, GameState.getExtraBonusPercent());
        rows[1].levelUp();
        assertEquals(150, GameState.getExtraBonusPercent());

        for (int i = 0; i < 3; i++) rows[2].levelUp();
        // Row 2 at level 3 takes effect only through applyMaxPower, which then reports upgrade
        // level 2 and bonus 150.
        GameState.applyMaxPower();
        assertEquals(2, GameState.getUpgradeLevel());
        assertEquals(150, GameState.getBonusPercent());

        rows[3].levelUp();
        assertEquals(4, GameState.getMaxHealth());
        // maxOut takes row 3 from level 1 straight to 5 and doubles max health from 4 to 8. Once
        // the row is at 5, maxOut and levelUp both return false and the level stays 5.
        assertTrue(rows[3].maxOut());
        assertEquals(8, GameState.getMaxHealth());
        assertFalse(rows[3].maxOut());
        assertFalse(rows[3].levelUp());
        assertEquals(5, rows[3].getLevel());
    }
}
