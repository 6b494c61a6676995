/*
 * A click listener for accepting the supply dialog that calls supplyDialog.w(), sets the FightHud
 * phase to screen, and then, by fromMenu, either also handles the pause dialog and dim overlay or
 * pauses all sounds.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.SoundManager;

final class SupplyYesListener extends ClickListener {

	/**
	 * A phase number for FightHud.setPhase, not a screen object.
	 */
	private final int screen;
	private final boolean fromMenu;

	SupplyYesListener(int screen, boolean fromMenu) {
		this.screen = screen;
		this.fromMenu = fromMenu;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		FightHud.supplyDialog.w();
		FightHud.setPhase(this.screen);
		// From the menu the pause dialog goes and the overlay shows; otherwise sounds pause
		// instead. Effects show either way.
		if (this.fromMenu) {
			FightHud.pauseDialog.w();
			EffectManager.setVisible(true);
			FightHud.dimOverlay.a(true);
		} else {
			EffectManager.setVisible(true);
			SoundManager.pauseAll();
		}
		super.clicked(event, x, y);
	}
}
