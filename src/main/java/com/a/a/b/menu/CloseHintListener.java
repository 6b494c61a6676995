/*
 * On touch down, hides the EffectManager overlay and calls w on MainMenuScreen.teachStage, then
 * returns the base ClickListener result.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.ui.menu.fight.EffectManager;

final class CloseHintListener extends ClickListener {

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		EffectManager.setVisible(false);
		MainMenuScreen.teachStage.w();
		return super.touchDown(event, x, y, pointer, button);
	}
}
