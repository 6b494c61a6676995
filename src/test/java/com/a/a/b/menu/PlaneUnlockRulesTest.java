/*
 * Checks how ChoiceScreen.shownFlags follows GameState's round and cycle. It steps rounds 1 to 11
 * and resets the flags at each round, then plays round 1 to a clear and continues to plane select.
 * A true flag means that plane is still marked to be shown as new. Flags cleared in one round stay
 * cleared in later rounds.
 */
package com.a.a.b.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.EffectManager;
import com.quaterix.raiden.Device;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plane unlocks along the campaign's cycle. */
@RunWith(RobolectricTestRunner.class)
public class PlaneUnlockRulesTest {
    @Test
    public void cycleRepeatsEveryTenRoundsAndOpensPlanesAtCycles2_7_9() {
        // Planes 1 to 3 start flagged. Index 0 is the first plane, which is never flagged here.
        ChoiceScreen.shownFlags = new boolean[] {false, true, true, true};
        GameState.resetRound();
        boolean[][] flags = new boolean[12][];
        for (int round = 1; round <= 11; round++) {
            if (round > 1) GameState.nextRound();
            ChoiceScreen.resetShownFlags();
            // Each round's flags are cloned so that a later reset cannot change a row that has
            // already been stored.
            flags[round] = ChoiceScreen.shownFlags.clone();
        }
        assertArrayEquals(new boolean[] {false, true, true, true}, flags[1]);
        // At round 6 (cycle 6, past cycle 2) plane 1 is cleared. At round 8 (past cycle 7) plane 2
        // is cleared as well.
        assertArrayEquals(new boolean[] {false, false, true, true}, flags[6]);
        assertArrayEquals(new boolean[] {false, false, false, true}, flags[8]);
        // Round 10 reaches cycle 9 and clears plane 3. At round 11 the cycle is back at 1, yet the
        // cleared flags stay false.
        assertArrayEquals(new boolean[] {false, false, false, false}, flags[11]);
        assertEquals(1, GameState.getCycle());
    }

    /** A player with the tutorial done clears round 1: the result screen picks plane 2, and continuing opens it. */
    @Test
    public void clearingRound1SelectsAndOpensPlane2() throws Exception {
        GameState.resetRound();
        // Achievements 6 and 7 are marked, which is how the test marks the tutorial as done.
        GameState.setAchieved(6, true);
        GameState.setAchieved(7, true);
        ChoiceScreen.shownFlags = new boolean[] {false, true, true, true};
        MainMenuScreen.signInPending = true; // signed in today
        Device.lessonsMet();
        Device device = new Device();
        device.waitFor(13);
        GameState.gainExperience(); // a shield in stock, so the boss brings no top-up offer
        device.tap(device.find(ConfirmStartListener.class));
        device.waitFor(3);
        device.tap(device.find(EnterLevelListener.class));
        device.waitFor(3);
        device.tap(device.find(BeginClickListener.class));
        device.waitFor(8);
        device.tap(240, 400); // closes the round-1 tip
        // Waits up to 20 one-second steps for the boss to appear.
        for (int i = 0; i < 20 && GameState.getBoss() == null; i++) device.waitFor(1);
        // Damage equal to the boss's current health kills it in one hit.
        GameState.getBoss().takeDamage(GameState.getBoss().getHealth());
        // Polls frame by frame, for at most 300 frames (10 s), until the back-effects group is
        // empty.
        for (int i = 0; i < 300 && EffectManager.getBackEffects().C().c > 0; i++) device.waitFor(1 / 30.0);
        device.waitFor(5);
        device.tap(240, 400); // closes the tip after the first clear
        device.waitFor(19);
        // Stage 8 is the result screen. The round has already advanced to 2, and plane 1 is
        // flagged as newly opened.
        assertEquals(8, GameMain.stage);
        assertEquals(2, GameState.getRound());
        assertEquals(1, GameState.getLevel());
        assertTrue(ChoiceScreen.shownFlags[1]);
        device.tap(device.find(ContinueListener.class));
        device.waitFor(3);
        assertEquals(2, GameMain.stage);
        assertEquals(1, PlaneSelectScreen.selectedIndex);
        // Continuing goes to plane select (stage 2) with plane 1 chosen and its flag cleared.
        // Planes 2 and 3 keep their flags.
        assertArrayEquals(new boolean[] {false, false, true, true}, ChoiceScreen.shownFlags);
    }
}
