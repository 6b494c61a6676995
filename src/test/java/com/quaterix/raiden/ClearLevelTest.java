/*
 * Starts a player at round 10 with tips 6 and 7 seen and one shield added, plays into battle and
 * kills the boss once it shows up. After the field clears and the outro runs, the result screen
 * (stage 8) must appear. The round must be 11, achievement 3 unlocked, and byte 16 of the save
 * must be 11. Continue then shows the ending, and skipping it lands on plane choice with the round
 * back at 1.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.menu.EvaluationScreen;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.logic.sprite.plane.BossEnemy;
import com.talvodor.game.GameMain;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: clearing round 10 shows the result screen, moves to round 11, saves, and continue shows the ending. */
@RunWith(RobolectricTestRunner.class)
public class ClearLevelTest {
    @Test
    public void lastRoundEndsOnTheEnding() throws Exception {
        // Nine nextRound calls from round 1 reach round 10.
        for (int i = 1; i < 10; i++) GameState.nextRound(); // a player with rounds 1-9 and their tutorials done
        GameState.setAchieved(6, true);
        GameState.setAchieved(7, true);
        Device device = new Device();
        device.waitFor(13);
        GameState.gainExperience(); // a shield in stock, so the boss brings no top-up offer
        device.tap(device.find("com.a.a.b.menu.RewardClickListener"));
        device.waitFor(1);
        device.toBattle();
        assertEquals(7, GameMain.stage);
        // Polls each second, for up to 20 s, until the boss exists.
        for (int i = 0; i < 20 && GameState.getBoss() == null; i++) device.waitFor(1);
        BossEnemy boss = GameState.getBoss();
        assertEquals(1, EffectManager.getBackEffects().C().c); // the boss entry waited for the field to clear
        boss.takeDamage(boss.getHealth());
        // Polls one frame at a time, up to 300 frames (10 s), until C().c of the back effects
        // drops to 0.
        for (int i = 0; i < 300 && EffectManager.getBackEffects().C().c > 0; i++) device.waitFor(1 / 30.0);
        device.waitFor(22.5); // the level ends with the last enemy gone: a 23-s outro
        // Still in battle after 22.5 s and in stage 8 one second later: the switch must fall
        // inside that one-second window.
        assertEquals(7, GameMain.stage);
        device.waitFor(1);
        assertEquals(8, GameMain.stage);
        assertNotNull(EvaluationScreen.instance);
        assertEquals(11, GameState.getRound());
        assertTrue(Achievement.get(3).isUnlocked());
        byte[] save = Files.readAllBytes(new File(device.activity.getFilesDir(), "loli_db0").toPath());
        assertEquals(11, save[16]); // the round, after version, date, sign-in days and two flags

        device.tap(device.find("com.a.a.b.menu.ContinueListener"));
        device.waitFor(4);
        assertTrue(device.shows("最终"));
        device.tap(device.find("com.a.a.b.menu.SkipClickListener"));
        device.waitFor(3);
        // After the ending, the game goes back to plane choice and the round wraps to 1.
        assertEquals(2, GameMain.stage);
        assertEquals(1, GameState.getRound());
    }
}
