/*
 * A click listener for the award dialog's accept button that branches on the id fixed at
 * construction. Id 13 clears dialogShown, sets phase 4 and shows effects; 12 hides effects and
 * sets phase 3; 14 calls buy(6); each of the three also calls awardDialog.w().
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.UnlockManager;

final class AwardYesListener extends ClickListener {

	private final int buttonId;

	AwardYesListener(int buttonId) {
		this.buttonId = buttonId;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Ids 12, 13 and 14 pick a branch; any other id only runs the base click handling.
		if (this.buttonId == 13) {

			FightHud.dialogShown = false;
			FightHud.setPhase(4);
			EffectManager.setVisible(true);
			FightHud.pauseDialog.w();
			FightHud.awardDialog.w();

			FightHud.dimOverlay.a(true);
		} else if (this.buttonId == 12) {
			FightHud.awardDialog.w();
			EffectManager.setVisible(false);
			FightHud.setPhase(3);
		} else if (this.buttonId == 14) {
			FightHud.awardDialog.w();
			// Stage is set first so buy(6) runs with stage 14.
			UnlockManager.currentStage = 14;
			UnlockManager.buy(6);
		}
		super.clicked(event, x, y);
	}

}
