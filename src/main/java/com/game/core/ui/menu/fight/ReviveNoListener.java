/*
 * A click listener for declining revival that calls reviveGroup.w(), hides effects, shows a
 * message dialog and calls buy with the level key, then passes the click to the base handling.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.a.a.b.actions.PopupFactory;
import com.prisavia.unlock.UnlockManager;

final class ReviveNoListener extends ClickListener {
	ReviveNoListener() {
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		FightHud.reviveGroup.w();
		EffectManager.setVisible(false);

		// This always shows the failure message and calls buy, with no stamina check.
		PopupFactory.showMessageDialog("挑战关卡失败！", (byte) 3);
		UnlockManager.buy(Level.getLevelKey());

		super.clicked(event, x, y);
	}
}
