/*
 * Takes an instance from the PoolWaitAction pool and passes that pool to it. Each a(delta) call
 * casts a_3 to GameActor and returns its release() result.
 */
package com.game.shooter.engine.scene.actions;

import com.a.a.b.actions.ObjectPool;
import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Action;

public class PoolWaitAction  extends Action {
	
	static ObjectPool pool = ObjectPool.getPool(PoolWaitAction.class, 1000);

	public static PoolWaitAction obtain() {
		PoolWaitAction pathAction = (PoolWaitAction) pool.obtain();
		pathAction.a(pool);
		return pathAction;
	}
	
	@Override
	public final boolean a(float delta) {
		return ((GameActor)a_3).release();
	}
}
