/*
 * A script step that makes a GameActor take a pending animation by name; step repeats that on
 * every call and returns true, holding no state beyond the name.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class NextAnimationAction implements StepCallback {
	
	private final String text;
	
	/**
	 * Stores the animation name that step hands to setPendingAnim.
	 */
	NextAnimationAction(String text) {
		this.text = text;
	}

	/**
	 * The actor must be a GameActor, or the cast throws ClassCastException.
	 */
	@Override
	public final boolean step(float deltaTime, Actor actor) {
		((GameActor) actor).setPendingAnim(text);
		return true;
	}

}
