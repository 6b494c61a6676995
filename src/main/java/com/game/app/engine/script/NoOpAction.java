/*
 * Step callback that ignores the elapsed time and the actor and returns true on every call.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class NoOpAction implements StepCallback {

	@Override
	public final boolean step(float deltaTime, Actor actor) {
		return true;
	}

}
