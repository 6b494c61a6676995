/*
 * A click listener for accepting revival that starts UnlockManager.buy(4) from the revive group,
 * then passes the click on to the base handling.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.UnlockManager;

final class ReviveYesListener extends ClickListener {
	ReviveYesListener() {
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		FightHud.reviveGroup.w();

		// Dialog is removed before buy(4), and effects are hidden after it.
		UnlockManager.buy(4);
		EffectManager.setVisible(false);
		super.clicked(event, x, y);
	}
}
