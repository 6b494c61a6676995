/*
 * ClickListener holding one MainMenuScreen, whose helpPanel it closes on a click before
 * ClickListener finishes the event. It works like the coupon and support close listeners but
 * extends ClickListener rather than f.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseHelpListener extends ClickListener {

	final MainMenuScreen screen;
	
	CloseHelpListener(MainMenuScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Closes the help panel together with the dim overlay, which is static and shared through
		// MainMenuScreen.
		screen.helpPanel.a(false);
		MainMenuScreen.dimOverlay.a(false);
		
		super.clicked(event, x, y);
	}
}
