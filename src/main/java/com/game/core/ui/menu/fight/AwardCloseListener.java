/*
 * A click listener for the award dialog that branches on the action code fixed at construction;
 * codes 12, 13 and 14 all call awardDialog.w(), and only 12 goes on to effects, stamina and buy.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.prisavia.unlock.UnlockManager;

final class AwardCloseListener extends ClickListener {
	/**
	 * A code other than 12, 13 or 14 skips every branch and leaves only super.clicked.
	 */
	private final int action;

	AwardCloseListener(int action) {
		this.action = action;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {

		// Actions 13 and 14 only close the award dialog.
		if (this.action == 13) {
			FightHud.awardDialog.w();
		} else if (this.action == 12) {
			FightHud.awardDialog.w();
			EffectManager.setVisible(false);

			// The failure message and buy only happen at zero or less stamina; otherwise action 12
			// just closes.
			if (GameState.getStamina() <= 0) {
				PopupFactory.showMessageDialog("挑战关卡失败！", (byte) 3);
				UnlockManager.buy(Level.getLevelKey());
			}
		} else if (this.action == 14) {
			FightHud.awardDialog.w();
		}
		super.clicked(event, x, y);
	}

}
