/*
 * Bullet whose update is empty, so the base bounds, hit and crystal checks never run for it.
 */
package com.game.shooter.play.actor.bullet;

public class BombBullet extends Bullet {

	@Override
	public final void updateEffectPosition() {
	}
}
