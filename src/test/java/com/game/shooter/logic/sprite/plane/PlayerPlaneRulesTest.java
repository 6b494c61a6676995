/*
 * Enters round 1 and drives the hero directly. It checks that handleMove keeps the plane inside 0
 * to 680 and up to 800, and that fire items raise GameState's upgrade level to the transform at 4,
 * which times out back to 3. It also checks that shield, life and bomb goods each add one, and
 * that setSuper adds a single effect however often it is set.
 */
package com.game.shooter.logic.sprite.plane;

import static com.game.shooter.logic.sprite.plane.KillRulesTest.good;
import static org.junit.Assert.assertEquals;

import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.EffectManager;
import com.quaterix.raiden.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Movement and fire level: the plane stays in the field; fire items climb to the transform, which runs out. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPlaneRulesTest {
    @Test
    public void movementStaysInTheFieldAndFireLevelClimbsToTheTransform() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.toBattle();
        device.tap(240, 400); // closes the round-1 tip
        device.waitFor(3);
        PlayerPlane hero = EffectManager.getHero();

        hero.handleMove(-1000, 0);
        assertEquals(0, hero.t(), 0);
        // Oversized moves clamp: 0 on the left, 680 and 800 at the far edges.
        hero.handleMove(1000, 1000);
        assertEquals(680, hero.t(), 0);
        assertEquals(800, hero.u(), 0);

        assertEquals(0, GameState.getUpgradeLevel());
        hero.collidesWith(good(1));
        assertEquals(1, GameState.getUpgradeLevel());
        // Kind 1 adds one level and kind 2 adds two, so 1 + 2 reaches 3.
        hero.collidesWith(good(2));
        assertEquals(3, GameState.getUpgradeLevel());
        hero.collidesWith(good(1));
        assertEquals(4, GameState.getUpgradeLevel());
        // Reaching level 4 sets the time left to the max-health value, which therefore also acts
        // as the transform's duration.
        assertEquals(GameState.getMaxHealth(), GameState.getTimeLeft(), 0);
        hero.collidesWith(good(1));
        // At level 4 a further fire item does not raise the level.
        assertEquals(4, GameState.getUpgradeLevel());
        device.waitFor(GameState.getMaxHealth() + 0.5);
        // Half a second after that time runs out, the level drops back to 3.
        assertEquals(3, GameState.getUpgradeLevel());

        int shields = GameState.getExperience(), lives = GameState.getStamina(), bombs = GameState.getCombo();
        // Kinds 3, 4 and 5 add one each to experience (shields), stamina (lives) and combo
        // (bombs).
        for (int kind = 3; kind <= 5; kind++) hero.collidesWith(good(kind));
        assertEquals((shields + 1) + " " + (lives + 1) + " " + (bombs + 1),
                GameState.getExperience() + " " + GameState.getStamina() + " " + GameState.getCombo());

        int effects = PlayerPlane.effectGroup.C().c;
        hero.setSuper(true);
        hero.setSuper(true);
        // A second setSuper(true) adds nothing. setSuper(false) removes the one effect.
        assertEquals(effects + 1, PlayerPlane.effectGroup.C().c);
        hero.setSuper(false);
        assertEquals(effects, PlayerPlane.effectGroup.C().c);
    }
}
