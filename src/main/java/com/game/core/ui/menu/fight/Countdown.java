/*
 * Runs a three-second resume countdown as a per-frame step callback. The first step starts a
 * countdown effect and sound, and each step lowers the dim overlay's alpha. The step that reaches
 * the duration restores and hides the overlay, hides effects, resumes sounds and returns true.
 */
package com.game.core.ui.menu.fight;

import com.talvodor.game.GameMain;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class Countdown implements StepCallback {

	private final float duration = 3.0f;

	float elapsed;

	private final com.badlogic.gdx.scenes.scene2d.Group target;

	Countdown(com.badlogic.gdx.scenes.scene2d.Group target) {
		this.target = target;
	}

	@Override
	public final boolean step(float delta, Actor actor) {
		boolean done = false;

		if (this.elapsed == 0.0f) {
			EffectManager.spawnEffect("ui_countdown", RenderLayer.UI.getGroup(),
					240.f, GameMain.screenScale / 2, false);
			// play sound
			SoundManager.loopEffect("count.ogg");
		}

		// fade the overlay out while counting down
		FightHud.dimOverlay.c(0.0f, 0.0f, 0.0f,
				0.8f - this.elapsed / this.duration / 2);
		// Alpha is computed from elapsed before delta is added, falling from 0.8 toward 0.3; at
		// elapsed 1.5 it is 0.8 - 0.5/2 = 0.55.
		this.elapsed += delta;

		if (this.elapsed >= this.duration) {
			// Resetting alpha to 0.8 means the overlay is fully dimmed when the pause button shows
			// it again.
			FightHud.dimOverlay.c(0.0f, 0.0f, 0.0f, 0.8f);
			FightHud.dimOverlay.a(false);
			EffectManager.setVisible(false);
			SoundManager.resumeAll();
			if (this.target != null) {
				this.target.w();
			}
			actor.w();
			done = true;
		}

		return done;
	}
}
