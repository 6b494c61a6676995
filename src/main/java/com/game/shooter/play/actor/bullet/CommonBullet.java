/*
 * Bullet that on launch runs, side by side, a move built from its speed, angle and duration and a
 * pool wait action.
 */
package com.game.shooter.play.actor.bullet;

import com.game.shooter.engine.scene.actions.AngularMoveAction;
import com.game.shooter.engine.scene.actions.ParallelGroupAction;
import com.game.shooter.engine.scene.actions.PoolWaitAction;
import com.badlogic.gdx.scenes.scene2d.Action;

public class CommonBullet extends Bullet {

	@Override
	public final void launch() {
	    a(ParallelGroupAction.obtain(new Action[] {
	      AngularMoveAction.obtain(speed, angle, duration),
	      PoolWaitAction.obtain() }));
	}
}
