/*
 * One-step script callback that spawns a named effect beside the acting GameActor and finishes.
 * The name, offset and looping flag are fixed at construction.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;
import com.game.shooter.play.actor.bullet.BlendGroup;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class AddEffectAction implements StepCallback {

	private final String name;
	private final int dx, dy;
	private final boolean looping;

	AddEffectAction(String name, int dx, int dy, boolean looping) {
		this.name = name;
		this.dx = dx;
		this.dy = dy;
		this.looping = looping;
	}

	/**
	 * The effect goes into the crystal group, placed at the actor's t() and u() values shifted by
	 * dx and dy; for example, t() 100 and dx -20 gives x 80.
	 */
	@Override
	public final boolean step(float deltaTime, Actor actor) {
		// The actor must be a GameActor, or this cast throws ClassCastException.
		GameActor actor1 = (GameActor) actor;

		// The crystal group is fetched on each step, not stored.
		final BlendGroup target = EffectManager.getCrystalGroup();
		
		EffectManager.spawnEffect(
			this.name, 
			target,
			actor1.t() + this.dx,
			actor1.u() + this.dy,
			this.looping
		);
		return true;
	}

}
