/*
 * Enters a battle with one spare life set in stamina and no shields. The hit helper moves the
 * first actor of the getCrystals group onto the hero. The first hit must cost the spare life and
 * start the hero flashing without the overlay. The second hit must bring the revive offer, and
 * "no" leads through the failure notice and the result button back to stage 1.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: a hit with no shield costs a life; on the last life it ends the run with the revive offer, and "no" goes home. */
@RunWith(RobolectricTestRunner.class)
public class ShotDownTest {
    private static final String FIGHT = "com.game.core.ui.menu.fight.";

    /** Waits until the plane can be hit and an enemy bullet (getCrystals) flies, then that bullet reaches the plane. */
    private static void hit(Device device) {
        PlayerPlane hero = EffectManager.getHero();
        // Polls in 0.5 s steps, for up to 10 s, while the hero is flashing or no actor is in the
        // getCrystals group.
        for (int i = 0; i < 20 && (hero.isFlashing() || EffectManager.getCrystals().C().c == 0); i++) device.waitFor(0.5);
        ((Actor) EffectManager.getCrystals().C().b(0)).c(hero.t(), hero.u());
        device.waitFor(0.5);
    }

    @Test
    public void lifeLostThenGameOverAndNo() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.toBattle();
        device.tap(240, 400); // closes the round-1 tip
        assertEquals(7, GameMain.stage);
        assertEquals(0, GameState.getExperience());
        // With no shield (experience is 0), each hit must fall through to lives.
        GameState.setStamina(1); // one spare life in stock

        hit(device);
        assertEquals(0, GameState.getStamina());
        assertFalse(EffectManager.isVisible());
        assertTrue(EffectManager.getHero().isFlashing());

        hit(device);
        // Stamina is already 0 here, so this hit ends the run and opens the revive offer.
        assertTrue(EffectManager.isVisible());
        assertNotNull(device.find(FIGHT + "ReviveYesListener"));
        device.waitFor(1);
        device.tap(device.find(FIGHT + "ReviveNoListener"));
        device.waitFor(1);
        assertTrue(device.shows("挑战关卡失败！"));
        device.tap(device.find("com.a.a.b.actions.ButtonActionListener"));
        device.waitFor(3);
        assertEquals(1, GameMain.stage);
    }
}
