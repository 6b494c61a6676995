/*
 * Main-menu ClickListener for one Button. touchDown and touchUp tint the button while it is held,
 * and clicked takes the player from the MainMenuScreen to scene 1.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.SoundManager;
import com.game.app.engine.transition.RotateTransition;

final class AchievementButtonListener extends ClickListener {

	final MainMenuScreen screen;
	final Button button;
	
	AchievementButtonListener(MainMenuScreen screen, Button b) {
		this.screen = screen;
		button = b;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Plays the confirm sound, then opens scene 1 with a 0.5-second rotate transition.
		SoundManager.loopEffect("sure.ogg");
		RotateTransition transition = RotateTransition.configure(
				0.5f);
		screen.showScreenWithTransition(
				GameMain.createScene1(), transition);
		
		super.clicked(event, x, y);
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Color.f is applied on press and touchUp applies Color.m, so keep both overrides paired.
		this.button.a(Color.f);
		
		// Returning the superclass result lets ClickListener keep tracking the touch, which
		// clicked needs in order to fire on release.
		return super.touchDown(event,x,y,pointer,button);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		// Runs on every release, including one that ends outside the button and produces no click.
		this.button.a(Color.m);
		super.touchUp(event,x,y,pointer,button);
	}
}
