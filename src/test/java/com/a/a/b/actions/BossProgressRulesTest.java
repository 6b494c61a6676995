/*
 * Checks through GameState that a boss's recorded difficulty does not drop when a lower clear
 * follows a higher one. It also checks that achievements 27 to 29 stay locked until every boss
 * from 0 to 9 has a record, and then unlock according to the lowest of those records.
 */
package com.a.a.b.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaterix.raiden.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Boss-mode progress: each clear records the difficulty cleared, as the level end does. */
@RunWith(RobolectricTestRunner.class)
public class BossProgressRulesTest {
    @Test
    public void clearsRaiseTheRecordAndTheLowestBossUnlocksTheSetAchievements() {
        new Device().waitFor(14);
        GameState.setAbilityLevel(0, 3);
        // Recording 1 after 3 leaves the record at 3, so the stored value is the highest clear so
        // far.
        GameState.setAbilityLevel(0, 1);
        assertEquals(3, GameState.getAbilityLevel(0));

        // Bosses 0 to 8 are now at 3 and boss 9 has no record yet, so achievement 27 stays locked
        // while any boss is missing.
        for (int boss = 1; boss < 9; boss++) GameState.setAbilityLevel(boss, 3);
        assertFalse(Achievement.get(27).isUnlocked());
        // Boss 9 at 1 makes the lowest record 1, which unlocks 27 but not 28. Raising boss 9 to 3
        // makes every record 3, which unlocks 28 and 29.
        GameState.setAbilityLevel(9, 1);
        assertTrue(Achievement.get(27).isUnlocked());
        assertFalse(Achievement.get(28).isUnlocked());
        GameState.setAbilityLevel(9, 3);
        assertTrue(Achievement.get(28).isUnlocked());
        assertTrue(Achievement.get(29).isUnlocked());
    }
}
