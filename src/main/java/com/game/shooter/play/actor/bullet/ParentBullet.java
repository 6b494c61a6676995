/*
 * Bullet that moves like a common bullet and, when its pattern's burst time is above 0, also
 * queues a move wait of that length before the same pool wait action. applyPart reads the burst
 * time and, for a non-null shooter path, adds parts from the matching patterns. onExpire does not
 * release: it clears finished and queues a zero-length move wait before a pool wait.
 */
package com.game.shooter.play.actor.bullet;

import com.game.shooter.engine.scene.actions.AngularMoveAction;
import com.game.shooter.engine.scene.actions.ParallelGroupAction;
import com.game.shooter.engine.scene.actions.PoolWaitAction;
import com.game.shooter.engine.scene.actions.WaitForMoveAction;
import com.a.a.b.a.actor.ActorPart;
import com.a.a.b.actions.BulletPattern;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ParentBullet extends Bullet {
	
	@Override
	public final void launch() {

		Action move = AngularMoveAction.obtain(speed, angle, duration);
		Action wait = PoolWaitAction.obtain();

		Action parallel = ParallelGroupAction.obtain(new Action[] { move, wait });

		a(parallel);

		if (fadeTime > 0.0F) {
			parallel = Actions.b(WaitForMoveAction.obtain(fadeTime), wait);
			a(parallel);
		}
	}

	@Override
	public final void applyPart(ActorPart part) {
	    
		super.applyPart(part);

		BulletPattern config = part.getOwner();
		fadeTime = config.getBurstTime();
		
		String shooter = config.getShooterPath();
		
		if (shooter != null) {
			// The lookup key is the path without its last three characters, so a 10-character path
			// is cut to 7.
			addParts(BulletPattern.findPatterns(shooter.substring(0, shooter.length() - 3)));
		}

	}

	@Override
	public final void onExpire() {
	    
		finished = false;
		
		Action wait = WaitForMoveAction.obtain(0.0F);

		a(Actions.b(wait, PoolWaitAction.obtain()));
	}

	private float fadeTime;
}
