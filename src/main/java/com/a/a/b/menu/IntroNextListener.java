/*
 * Advances the two-page intro of an IntroScreen. While fadeGroup.v() is false, a tap runs the
 * page-change actions on storyGroup and fadeGroup. Once it is true, the tap clears ChoiceScreen's
 * shown flags, sets GameState achieved flags 1 and 2 to true, and moves to the scene from
 * GameMain.createScene9(). The five-argument handlers pass Color.f and Color.m to the skip button.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.talvodor.game.GameMain;
import com.game.app.engine.transition.RotateTransition;
import com.a.a.b.actions.GameState;

final class IntroNextListener extends f {
	final IntroScreen screen;
	final Button button;

	IntroNextListener(IntroScreen screen, Button button) {
		super();
		this.screen = screen;
		this.button = button;
	}

	@Override
	public final void a(InputEvent event, float x, float y) {
		if (screen.fadeGroup.v()) {
			// The configured transition is not kept here. SkipClickListener, by contrast, passes
			// its transition to showScreenWithTransition.
			RotateTransition
					.configure(0.2F);
			ChoiceScreen.resetShownFlags();
			GameState.setAchieved(1, true);
			GameState.setAchieved(2, true);
			screen.showScreen(GameMain.createScene9());
		} else {
			// First tap: fade out the first story page and fade in the second.
			screen.storyGroup.a(a.a(0.0F, 0.5F, null));
			// IntroScreen.onCreate starts fadeGroup hidden, so it is made visible before its
			// action sequence is attached.
			screen.fadeGroup.setHidden(false);
			screen.fadeGroup
					.a(
							a.b(
									a.a(0.1F), a.a(true), a.a(
											1.0F, 0.5F, null)));
		}
		super.a(event, x, y);
	}

	@Override
	public final boolean a(InputEvent event, float x, float y, int pointer,
			int mouseButton) {
		button.a(Color.f);
		return super.a(event, x, y, pointer, mouseButton);
	}

	@Override
	public final void b(InputEvent event, float x, float y, int pointer, int mouseButton) {
		button.a(Color.m);
		super.b(event, x, y, pointer, mouseButton);
	}
}
