/*
 * Fires FightHud.useSuper on every press of its button; touchDown skips the base touchDown, so the
 * inherited click tracking never starts, and the clicked override only passes through.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SuperButtonListener extends ClickListener {

	final FightHud owner;

	SuperButtonListener(FightHud owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Bombs on press, not release; returning true claims the touch, and clicked only defers
		// to the base class.
		FightHud.useSuper();
		return true;
	}

}
