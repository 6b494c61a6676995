/*
 * Bullet whose launch takes an AngularMoveAction from its own effectPool and passes it to
 * AngularMoveAction.obtain with speed, speedDelta, both speed limits, paused, angle and duration,
 * then runs the result beside a pool wait. applyPart supplies the speed step and limits from the
 * pattern and plays the shooter-path effect.
 */
package com.game.shooter.play.actor.bullet;

import com.game.shooter.engine.scene.actions.AngularMoveAction;
import com.game.shooter.engine.scene.actions.ParallelGroupAction;
import com.game.shooter.engine.scene.actions.PoolWaitAction;
import com.a.a.b.a.actor.ActorPart;
import com.a.a.b.actions.BulletPattern;
import com.a.a.b.actions.ObjectPool;
import com.badlogic.gdx.scenes.scene2d.Action;

public class SpeedBullet extends Bullet {

	@Override
	public final void launch() {

		ObjectPool pool = this.effectPool;
		AngularMoveAction oldMove = (AngularMoveAction) pool.obtain();
		
		AngularMoveAction move = 
		  AngularMoveAction.obtain(oldMove,
		    speed,
		    speedDelta,
			minSpeed,
			maxSpeed,
			paused,
		    angle,
		    duration);
		
		Action parallel = 
		  ParallelGroupAction.obtain(new Action[] { move, PoolWaitAction.obtain() });

		a(parallel);
	}


	@Override
	public final void applyPart(ActorPart part) {
		super.applyPart(part);

		BulletPattern config = part.getOwner();

		// The pattern's speed step and its limits; launch reads all three back.
		setSpeedDelta(config.getDeltaSpeed());
		setMinSpeed(config.getMinSpeed());
		setMaxSpeed(config.getMaxSpeed());
		playEffect(config.getShooterPath());
	}

    ObjectPool effectPool;
    {
        // Runs for each new bullet, asking ObjectPool for the AngularMoveAction pool with 400 as
        // the second argument.
        effectPool = ObjectPool.getPool(AngularMoveAction.class, 400);
    }
}
