/*
 * A stateless script step that calls detachParts on a GameActor and returns true; an actor of any
 * other type makes the cast throw.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class StopAllAction implements StepCallback {

	/**
	 * Reverses ShootAllAction.
	 */
	@Override
	public final boolean step(float deltaTime, Actor actor) {
		GameActor actor1 = (GameActor) actor;
		actor1.detachParts();
		return true;
	}

}
