/*
 * Leaves the closing story screen. The three-argument handler calls GameState.resetRound(), then
 * shows the scene from GameMain.createScene9() through a RotateTransition configured with 0.2. The
 * five-argument handlers pass Color.f and Color.m to the skip button.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvodor.game.GameMain;
import com.game.app.engine.transition.RotateTransition;
import com.a.a.b.actions.GameState;

final class SkipClickListener extends f {
	final NewbieIntroScreen screen;
	private final Button skipButton;

	SkipClickListener(NewbieIntroScreen screen, Button button) {
		this.screen = screen;
		skipButton = button;
	}

	@Override
	public final void a(InputEvent event, float x, float y) {
		RotateTransition transition = RotateTransition
				.configure(0.2F);
		// The round is reset before the next scene is created and shown.
		GameState.resetRound();
		screen.showScreenWithTransition(
				GameMain.createScene9(), transition);
		super.a(event, x, y);
	}

	@Override
	public final boolean a(InputEvent event, float x, float y, int pointer,
			int mouseButton) {
		skipButton.a(Color.f);
		return super.a(event, x, y, pointer, mouseButton);
	}

	@Override
	public final void b(InputEvent event, float x, float y, int pointer, int mouseButton) {
		skipButton.a(Color.m);
		super.b(event, x, y, pointer, mouseButton);
	}
}
