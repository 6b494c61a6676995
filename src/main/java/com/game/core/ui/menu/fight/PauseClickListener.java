/*
 * Handles the fight pause button. A click plays a sound, pauses the game, animates the pause
 * dialog over 0.3 seconds, shows the dim overlay and effects, and pauses all sounds; Countdown
 * later undoes the overlay, effect and sound parts.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.SoundManager;

final class PauseClickListener extends ClickListener {

	final FightHud owner;

	private final com.badlogic.gdx.scenes.scene2d.ui.a button;

	PauseClickListener(FightHud owner, com.badlogic.gdx.scenes.scene2d.ui.a button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundManager.loopEffect("pause.mp3");
		FightHud.pauseGame();
		FightHud.pauseDialog.a(com.badlogic.gdx.scenes.scene2d.a.a.d(1.0F, 1.0F, 0.3f,
				com.badlogic.gdx.math.Interpolation.i));
		FightHud.dimOverlay.a(true);
		EffectManager.setVisible(true);
		SoundManager.pauseAll();
		super.clicked(event, x, y);
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Pressing tints the button with one colour for feedback.
		this.button.a(Color.f);
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// Releasing restores the other colour, whether or not the release counts as a click.
		this.button.a(Color.m);
		super.touchUp(event, x, y, pointer, button);
	}
}
