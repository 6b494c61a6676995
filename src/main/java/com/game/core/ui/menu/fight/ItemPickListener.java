/*
 * A touch listener that places bg relative to an anchor group and clears FightHud.giftChosen, the
 * flag GiftPickListener sets, so an item choice overrides an earlier gift choice.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ItemPickListener extends InputListener {

	private final com.badlogic.gdx.scenes.scene2d.ui.Image bg;
	private final com.badlogic.gdx.scenes.scene2d.Group anchor;

	ItemPickListener(com.badlogic.gdx.scenes.scene2d.ui.Image bg,
			com.badlogic.gdx.scenes.scene2d.Group anchor) {
		this.bg = bg;
		this.anchor = anchor;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Offset here is -19, -19; clearing giftChosen returns OfferYesListener to its
		// per-action switch.
		this.bg.c(this.anchor.t() - 19, this.anchor.u() - 19);
		FightHud.giftChosen = false;
		return super.touchDown(event, x, y, pointer, button);
	}
}
