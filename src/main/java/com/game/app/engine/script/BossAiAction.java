/*
 * One-step script callback that switches a boss enemy's AI to a stored name and finishes at once.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.game.shooter.logic.sprite.plane.BossEnemy;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class BossAiAction implements StepCallback {
	private final String text;
	
	/**
	 * Stores the name that step passes to changeAI.
	 */
	BossAiAction(String text) {
		this.text = text;
	}

	/**
	 * The actor must be a BossEnemy, or the cast throws ClassCastException.
	 */
	@Override
	public final boolean step(float dt, Actor actor) {
		((BossEnemy)actor).changeAI(this.text);
		// Returning true ends the action after this single step.
		return true;
	}

}
