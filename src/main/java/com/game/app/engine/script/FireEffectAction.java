/*
 * One-step script callback that passes a part name and its integer values to setPartName on the
 * acting GameActor.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class FireEffectAction implements StepCallback {
	private final String name;
	private final int[] values;
	
	/**
	 * The array is stored without copying, so later changes by the caller affect every later step.
	 */
	FireEffectAction(String name, int[] values) {
		this.name = name;
		this.values = values;
	}

	@Override
	public final boolean step(float deltaTime, Actor actor) {
		// Any other actor type makes this cast throw ClassCastException.
		GameActor actor1 = (GameActor) actor;
		actor1.setPartName(this.name, this.values);
		return true;
	}

}
