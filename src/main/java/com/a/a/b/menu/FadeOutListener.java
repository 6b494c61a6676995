/*
 * Set on the level-select screen's mask; each click queues a new action on that screen's fadeLayer
 * and then lets ClickListener finish handling the click.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FadeOutListener extends ClickListener {

	final LevelSelectScreen screen;
	
	FadeOutListener(LevelSelectScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.fadeLayer.a(Actions.d(0, 0, 0.3f, null));
		super.clicked(event, x, y);
	}
}
