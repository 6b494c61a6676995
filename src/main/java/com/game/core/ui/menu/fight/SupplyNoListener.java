/*
 * A click listener for declining the supply dialog: it always calls supplyDialog.w(), and whether
 * effects are hidden as well depends on the keepOpen flag set at construction.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SupplyNoListener extends ClickListener {

	private final boolean keepOpen;

	SupplyNoListener(boolean keepOpen) {
		this.keepOpen = keepOpen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		FightHud.supplyDialog.w();
		// With keepOpen, effects stay visible and only the supply dialog is removed.
		if (!this.keepOpen) {
			EffectManager.setVisible(false);
		}
		super.clicked(event, x, y);
	}
}
