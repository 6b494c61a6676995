/*
 * Back button handler for PlaneSelectScreen that reads the screen's static selection state, may
 * reset the GameState level, and leaves through a slice transition to a scene chosen by
 * Level.getMode().
 */
package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.prisavia.unlock.SoundManager;
import com.game.app.engine.transition.SliceTransition;
import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.Level;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlaneSelectBackListener extends ClickListener {
	final PlaneSelectScreen screen;
	private final Button button;

	PlaneSelectBackListener(PlaneSelectScreen owner, Button button) {
		this.screen = owner;
		this.button = button;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Ignored after the first press, since backPressed stays true until onCreate resets it.
		// Also ignored while focusedIndex differs from selectedIndex.
		if (!PlaneSelectScreen.backPressed
		&& PlaneSelectScreen.selectedIndex
		== PlaneSelectScreen.focusedIndex) {
			// backPressed is set before any other step, so a second click arriving during the
			// transition is dropped.
			PlaneSelectScreen.backPressed = true;
			// selectedIndex also indexes ChoiceScreen.shownFlags just below, so it must lie within
			// that array.
			SoundManager.loopEffect("back.ogg");
			// A flagged plane is not left as the GameState level that showPlaneDetail stored;
			// level 0 is stored instead.
			if (ChoiceScreen.shownFlags[PlaneSelectScreen.selectedIndex])
				GameState.setLevel(0);
			// A new transition is configured for each accepted click.
			SliceTransition transition = SliceTransition
					.configure(Interpolation.f);
			// Mode 1 leaves to createScene8; any other mode leaves to createScene7.
			switch (Level.getMode()) {
			case 1: {
				screen.showScreenWithTransition(GameMain.createScene8(),
						transition);
				break;
			}
			default: {
				screen.showScreenWithTransition(GameMain.createScene7(),
						transition);
				break;
			}
			}
			// Only accepted clicks reach the base handler; rejected ones skip it entirely.
			super.clicked(event, x, y);
		}
	}
}
