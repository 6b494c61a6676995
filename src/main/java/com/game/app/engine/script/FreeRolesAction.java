/*
 * One-step script callback with no fields; each run reads the front effects group from
 * EffectManager at that moment.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class FreeRolesAction implements StepCallback {

	/**
	 * Ignores the actor and lays out the front effects group again.
	 */
	@Override
	public final boolean step(float dt, Actor actor) {
		EffectManager.updateLayout(EffectManager.getFrontEffects());
		return true;
	}

}
