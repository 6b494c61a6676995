/*
 * A script step that passes its stored int array to a GameActor's updateParts on every call and
 * returns true; what the numbers mean is left to updateParts.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ShootAction implements StepCallback {
	
	private final int[] values;
	
	/**
	 * The array is stored without copying, so later changes by the caller reach updateParts.
	 */
	ShootAction(int[] values) {
		this.values = values;
	}

	@Override
	public final boolean step(float deltaTime, Actor actor) {
		GameActor actor1 = (GameActor) actor;
		actor1.updateParts(this.values);
		return true;
	}

}
