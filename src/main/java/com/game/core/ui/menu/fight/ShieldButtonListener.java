/*
 * Turns each press on its button into one FightHud.useShield call; since touchDown never calls the
 * base touchDown, the inherited click tracking never starts for that touch.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShieldButtonListener extends ClickListener {

	final FightHud owner;

	ShieldButtonListener(FightHud owner) {
		this.owner = owner;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Uses a shield on press; returning true claims the touch.
		FightHud.useShield();
		return true;
	}

}
