/*
 * Runs under Robolectric, calling new Device().waitFor(14) before each test. Each check pushes a
 * GameState counter to just below a threshold, asserts the achievement is still locked, then adds
 * one more and asserts it unlocks.
 */
package com.a.a.b.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaterix.raiden.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Achievement conditions on lifetime totals and their one-time rewards. */
@RunWith(RobolectricTestRunner.class)
public class AchievementRulesTest {
    @Before
    public void start() {
        new Device().waitFor(14);
    }

    @Test
    public void lifetimeTotalsUnlockAtTheirThresholds() {
        // Brings total gold to 9999 from any start, then spends the balance to zero, so the checks
        // rest on the lifetime total rather than current gold.
        GameState.addGold(9999 - GameState.getTotalGold());
        GameState.spendGold(GameState.getGold());
        assertFalse(Achievement.get(13).isUnlocked());
        GameState.addGold(1);
        assertTrue(Achievement.get(13).isUnlocked());
        // Worked: 10000 + 89999 makes 99999, which must unlock 14 but not 15; the next single gold
        // reaches 100000.
        GameState.addGold(89999);
        assertTrue(Achievement.get(14).isUnlocked());
        assertFalse(Achievement.get(15).isUnlocked());
        GameState.addGold(1);
        assertTrue(Achievement.get(15).isUnlocked());

        while (GameState.getKills() < 499) GameState.incrementKills();
        assertFalse(Achievement.get(10).isUnlocked());
        GameState.incrementKills();
        assertTrue(Achievement.get(10).isUnlocked());
        while (GameState.getKills() < 2000) GameState.incrementKills();
        assertTrue(Achievement.get(11).isUnlocked());
        assertTrue(Achievement.get(12).isUnlocked());

        // Sets the score to exactly 199999, where 16 is unlocked but 17 is not; adding 300001
        // makes 500000, which unlocks 17 and 18.
        GameState.addScore(199999 - GameState.getScore());
        assertTrue(Achievement.get(16).isUnlocked());
        assertFalse(Achievement.get(17).isUnlocked());
        GameState.addScore(300001);
        assertTrue(Achievement.get(17).isUnlocked());
        assertTrue(Achievement.get(18).isUnlocked());
    }

    @Test
    public void threeBombsWithEveryPlaneUnlockAchievement9() {
        // Planes 3, 2 and 1 get three updateCounters calls each and plane 0 only two, so the call
        // after the loop is plane 0's third and completes the set.
        for (int plane = 3; plane >= 0; plane--) {
            GameState.setLevel(plane);
            for (int i = plane == 0 ? 2 : 3; i > 0; i--) GameState.updateCounters();
        }
        assertFalse(Achievement.get(9).isUnlocked());
        GameState.updateCounters();
        assertTrue(Achievement.get(9).isUnlocked());
    }

    @Test
    public void eachRewardIsGrantedOnceByItsType() {
        int gold = GameState.getGold(), shields = GameState.getExperience(), lives = GameState.getStamina(), bombs = GameState.getCombo();
        int pending = Achievement.countPending();
        for (int id : new int[] {0, 2, 4, 6}) Achievement.unlock(id);
        assertEquals(pending + 4, Achievement.countPending());
        // Two rounds of activate must grant each reward once: 200 gold and one each of experience,
        // combo and stamina.
        for (int round = 0; round < 2; round++) {
            for (int id : new int[] {0, 2, 4, 6}) Achievement.get(id).activate();
        }
        assertEquals(gold + 200, GameState.getGold());
        assertEquals(shields + 1, GameState.getExperience());
        assertEquals(bombs + 1, GameState.getCombo());
        assertEquals(lives + 1, GameState.getStamina());
    }
}
