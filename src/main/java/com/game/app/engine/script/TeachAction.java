/*
 * A script step that opens tutorial number value through MainMenuScreen.showTutorial and returns
 * true, showing the same number every time it runs.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.menu.MainMenuScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class TeachAction implements StepCallback {
	private final int value;
	
	TeachAction(int value) {
		this.value = value;
	}

	/**
	 * Ignores the actor and uses only the stored value.
	 */
	@Override
	public final boolean step(float dt, Actor actor) {
		MainMenuScreen.showTutorial(this.value);
		return true;
	}

}
