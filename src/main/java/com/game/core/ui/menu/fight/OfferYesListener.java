/*
 * A click listener for an offer's accept button that starts a purchase through UnlockManager.buy,
 * the product chosen by giftChosen first and the action code second. Codes 0 and 1 call buy(3) and
 * buy(2); 2 calls dimOverlay.a(false) and reviveDialog.w() and sets dialogKind before buy(4); 3
 * makes the same two calls, then sets currentStage 12 before buy(6).
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.UnlockManager;

final class OfferYesListener extends ClickListener {

	private final int action;

	OfferYesListener(int action) {
		this.action = action;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		System.out.println("`````````````````````````GPlayUI$8.clicked");
		// While giftChosen is set the action value is ignored.
		if (FightHud.giftChosen) {

			// currentStage is written before buy so that buy(6) runs with stage 13.
			UnlockManager.currentStage = 13;
			UnlockManager.buy(6);
		} else {

			// Actions outside 0 to 3 match no case and only run the base click handling.
			switch (this.action) {
			case 0:
				System.out.println("`````````````````````````中子护盾");

				UnlockManager.buy(3);

				break;
			case 1:
				System.out.println("`````````````````````````装甲风暴");
				UnlockManager.buy(2);

				break;
			case 2:
				FightHud.dimOverlay.a(false);
				if (FightHud.reviveDialog != null)
					FightHud.reviveDialog.w();
				// Phase is set directly here, not through setPhase.
				FightHud.dialogKind = 1;
				System.out.println("`````````````````````````revive");
				UnlockManager.buy(4);
				break;
			case 3: {
				FightHud.reviveDialog.w();
				FightHud.dimOverlay.a(false);

				System.out.println("`````````````````````````畅玩礼包");

				UnlockManager.currentStage = 12;
				UnlockManager.buy(6);

				break;
			}
			}

		}

		super.clicked(event, x, y);
	}

}
