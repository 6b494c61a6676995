/*
 * A script step that spawns the stored effect next to a PlayerPlane, at the plane's t() and u()
 * plus the dx and dy offsets, with looping and duration fixed at construction.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class RolesEffectAction implements StepCallback {
	
	private final String name;
	private final int dx, dy;
	private final boolean looping;
	private final float duration;
	
	RolesEffectAction(String name, int dx, int dy, boolean looping, float duration) {
		this.name = name;
		this.dx = dx;
		this.dy = dy;
		this.looping = looping;
		this.duration = duration;
	}

	/**
	 * The actor must be a PlayerPlane. The effect goes into the front effects group, and duration
	 * is applied to the spawned effect.
	 */
	@Override
	public final boolean step(float dt, Actor actor) {
		PlayerPlane spaceHero = (PlayerPlane) actor;

		// Worked: with t() 100, u() 200, dx 10 and dy -5 the effect is spawned at 110, 195.
		EffectManager.spawnEffect(
			this.name, 
			EffectManager.getFrontEffects(),
			spaceHero.t() + this.dx,
			spaceHero.u() + this.dy,
			this.looping
		).setDuration(this.duration);
		return true;
	}

}
