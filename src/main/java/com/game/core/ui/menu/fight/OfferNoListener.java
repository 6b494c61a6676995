/*
 * A click listener for the decline button of the dialog held in FightHud.reviveDialog, branching
 * on an action code fixed at construction. Most codes pass reviveDialog.a two values, one from
 * com.badlogic.gdx.scenes.scene2d.a.a.d with 0, 0, 0.1 and null and one from
 * FightHud.createExitAction; code 2 instead shows the scene from GameMain.createScene7 and reloads
 * records, and code 3 chooses between paths by dialogShown.
 */
package com.game.core.ui.menu.fight;

import com.talvodor.game.GameMain;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.RecordStorage;

final class OfferNoListener extends ClickListener {

	private final int action;

	OfferNoListener(int action) {
		this.action = action;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Actions other than 2 and 3 get the same two reviveDialog actions as action 3 when not
		// paused.
		if (this.action != 2 && this.action != 3) {
			FightHud.reviveDialog.a(com.badlogic.gdx.scenes.scene2d.a.a.d(0.0F, 0.0F, 0.1F, null));
			FightHud.reviveDialog.a(FightHud.createExitAction(FightHud.reviveDialog));
		} else {
			if (this.action == 2) {
				// Action 2 switches to the main screen, then reloads records.
				FightHud.screen.showScreen(GameMain.createScene7());
				RecordStorage.loadRecords();
			} else if (this.action == 3) {
				// When paused, action 3 removes the dialog at once and goes to phase 2 instead of
				// animating it.
				if (FightHud.dialogShown) {
					FightHud.reviveDialog.w();
					FightHud.setPhase(2);
				} else {
					FightHud.reviveDialog.a(com.badlogic.gdx.scenes.scene2d.a.a.d(0.0F, 0.0F, 0.1F, null));
					FightHud.reviveDialog.a(FightHud.createExitAction(FightHud.reviveDialog));
				}
			} else {
				FightHud.reviveDialog.a(com.badlogic.gdx.scenes.scene2d.a.a.d(0.0F, 0.0F, 0.1F, null));
				FightHud.reviveDialog.a(FightHud.createExitAction(FightHud.reviveDialog));
			}
		}
		// Every branch, including code 2's screen change, ends in the base click handling.
		super.clicked(event, x, y);
	}

}
