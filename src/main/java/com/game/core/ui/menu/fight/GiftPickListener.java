/*
 * A touch listener that places bg relative to an anchor image and sets FightHud.giftChosen;
 * ItemPickListener clears the same flag, so whichever was touched last decides what the offer's
 * accept button buys.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class GiftPickListener extends InputListener {

	private final com.badlogic.gdx.scenes.scene2d.ui.Image bg;
	private final com.badlogic.gdx.scenes.scene2d.ui.Image anchor;

	GiftPickListener(com.badlogic.gdx.scenes.scene2d.ui.Image bg,
			com.badlogic.gdx.scenes.scene2d.ui.Image anchor) {
		this.bg = bg;
		this.anchor = anchor;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Places bg at the anchor offset by -7 and +2, and sets giftChosen, which sends every
		// OfferYesListener click to stage 13 and buy(6).
		this.bg.c(this.anchor.t() - 7, this.anchor.u() + 2);
		FightHud.giftChosen = true;
		return super.touchDown(event, x, y, pointer, button);
	}
}
