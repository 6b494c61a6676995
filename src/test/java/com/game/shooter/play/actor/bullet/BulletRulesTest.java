/*
 * Enters round 1 and checks hits and damage. A hero shot harms one enemy by its attack and is then
 * removed; an enemy bullet spends a shield before a life and leaves the hero flashing; a stray
 * bullet is removed. Separate tests cover hit boxes of different sizes, a pool that tracks what it
 * hands out, and a pooled move whose clamp limits must not affect a later plain move.
 */
package com.game.shooter.play.actor.bullet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.a.actor.GameActor;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.ObjectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.engine.scene.actions.AngularMoveAction;
import com.game.shooter.logic.sprite.plane.Monster;
import com.game.shooter.logic.sprite.plane.PlaneType;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.quaterix.raiden.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Collision and damage: a shot hurts one enemy by its power and is spent; a shield takes a hit before a life; stray bullets go. */
@RunWith(RobolectricTestRunner.class)
public class BulletRulesTest {
    @Test
    public void bulletsHitOnceAndShieldsGoFirst() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.toBattle();
        device.tap(240, 400); // closes the round-1 tip
        device.waitFor(3);
        PlayerPlane hero = EffectManager.getHero();

        // After 3 s of battle, the first pickup-group child is taken to be one of the hero's
        // shots.
        Bullet shot = (Bullet) EffectManager.getPickups().C().b(0);
        int power = shot.getAttack();
        // Integer maths: attack × percent / 100, truncated.
        assertEquals(hero.getAttack() * shot.getAttackPercent() / 100, power);
        // Both enemies sit at (340, 300). The shot, placed on them, damages only the one added
        // last and leaves the other at full health.
        Monster first = enemy(), last = enemy();
        shot.c(first.t(), first.u());
        shot.updateEffectPosition();
        assertEquals(first.getMaxHealth(), first.getHealth());
        assertEquals(last.getMaxHealth() - power, last.getHealth());
        // After the hit, m() returns null, which marks the shot as spent.
        assertNull(shot.m());

        // With one shield, the first hit uses up the shield, keeps the life count and starts the
        // flashing.
        GameState.setExperience(1);
        int lives = GameState.getStamina();
        assertFalse(hero.isFlashing());
        enemyBullet(hero.t(), hero.u()).updateEffectPosition();
        assertEquals(0, GameState.getExperience());
        assertEquals(lives, GameState.getStamina());
        assertTrue(hero.isFlashing());
        // A second hit while the hero is flashing costs no life.
        enemyBullet(hero.t(), hero.u()).updateEffectPosition();
        assertEquals(lives, GameState.getStamina());

        Bullet away = enemyBullet(790, 300);
        away.updateEffectPosition();
        // A bullet placed at x 790 is removed on its own update.
        assertNull(away.m());
    }

    /** A small box at (10, 10) lies inside a big box at the origin: each side is tested against its own box. */
    @Test
    public void boxesOfDifferentSizesMeet() {
        GameActor small = new GameActor() {}, big = new GameActor() {};
        small.setHitBoxes(new int[][] {{0, 0, 8, 8}});
        big.setHitBoxes(new int[][] {{-50, -50, 100, 100}});
        small.c(10, 10);
        // Each hit box is offset by its own actor's position, so the small box at (10, 10) lies
        // inside the big one.
        assertTrue(small.collidesWith(big));
    }

    /** A tracking pool (as the spawners') frees an object made for an empty pool once, so it is handed out once. */
    @Test
    public void trackedPoolHandsEachObjectOutOnce() {
        // Capacity 2 with tracking on. Two b() calls on the empty pool create objects, and freeAll
        // returns each of them once.
        ObjectPool pool = ObjectPool.getPool(StringBuilder.class, 2, true);
        pool.b();
        pool.b();
        ObjectPool.freeAll();
        // Had an object gone back into the pool twice, the two b() calls after freeAll could
        // return the same instance.
        assertNotSame(pool.b(), pool.b());
    }

    /** A pooled move that was clamped leaves its limits behind; a plain move made from it keeps its speed. */
    @Test
    public void aPlainMoveKeepsItsSpeedAfterAClampedOne() {
        // The outer obtain builds a clamped move from an inner plain one. Freeing it to the pool
        // of 800 leaves its limits set on the pooled instance.
        AngularMoveAction move = AngularMoveAction.obtain(AngularMoveAction.obtain(0, 0, 1), 200, 0, 100, 300, false, 0, 1);
        ObjectPool.getPool(AngularMoveAction.class, 800).a(move); // back to the pool, limits still set
        Actor shot = new Actor();
        shot.a(AngularMoveAction.obtain(50, 0, 1)); // 50 a second at angle 0, with no limits
        shot.a(0.5f);
        shot.a(0.5f);
        // Two half-second steps at 50 a second give 50, showing the reused instance carries no
        // clamp.
        assertEquals(50, shot.t(), 0.01);
    }

    /** A level-1 enemy (diji5, 1500 hp) on the field, as Level.updateLevel spawns one. */
    private static Monster enemy() {
        Monster plane = (Monster) GameActor.obtain(PlaneType.SOLDIER);
        // Kind 4 is the level's diji5 with 1500 hp.
        plane.setKind(4);
        plane.c(340, 300);
        EffectManager.addPickup(plane);
        return plane;
    }

    private static Bullet enemyBullet(float x, float y) {
        // An enemy bullet of kind 0, made visible and added through addCrystal, not addPickup,
        // which the hero's shots use.
        Bullet bullet = (Bullet) GameActor.obtain(BulletType.COMMON);
        bullet.setKind(0);
        bullet.setInvisible(false);
        bullet.c(x, y);
        EffectManager.addCrystal(bullet);
        return bullet;
    }
}
