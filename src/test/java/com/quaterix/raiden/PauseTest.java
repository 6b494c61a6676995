/*
 * Enters a battle and pauses it through the HUD pause listener. It checks that Level.introTimer
 * stays frozen for a second while the effect layer shows. Continue must keep that layer up through
 * the countdown, then let play resume, so the timer drops below its paused value. A second pause
 * comes from the Back key, and the to-main tap plus the result button must land on stage 1.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;
import com.game.core.ui.menu.fight.Level;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the HUD pause stops the world, continue counts down 3 s and resumes; Back pauses too, and "to main" quits the level. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void pauseContinueAndQuit() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.toBattle();
        assertEquals(7, GameMain.stage);
        device.tap(240, 400); // closes the round-1 tip
        device.waitFor(0.5);
        device.tap(device.find("com.game.core.ui.menu.fight.PauseClickListener"));
        float intro = Level.introTimer;
        device.waitFor(1);
        assertTrue(EffectManager.isVisible());
        // A tolerance of zero, so a single frame that moves the timer while paused fails the
        // check.
        assertEquals(intro, Level.introTimer, 0);
        device.tap(240, 332); // continue
        device.waitFor(2);
        assertTrue(EffectManager.isVisible());
        // 2 s plus 1.5 s puts this check past the 3 s countdown, while the check at 2 s falls
        // inside it.
        device.waitFor(1.5);
        assertFalse(EffectManager.isVisible());
        assertNull(FightHud.pauseDialog.m());
        assertTrue(Level.introTimer < intro);

        device.back(); // the Back key pauses too
        device.waitFor(1);
        assertTrue(EffectManager.isVisible());
        device.tap(240, 422); // to main
        device.waitFor(1);
        device.tap(device.find("com.a.a.b.actions.ResultButtonListener"));
        device.waitFor(3);
        assertEquals(1, GameMain.stage);
    }
}
