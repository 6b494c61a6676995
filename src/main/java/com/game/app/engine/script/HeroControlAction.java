/*
 * Runnable that turns the hero plane's player control on or off, chosen by a flag fixed at
 * construction.
 */
package com.game.app.engine.script;

import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.game.core.ui.menu.fight.EffectManager;

final class HeroControlAction implements Runnable {
	
	private final boolean enabled;
	
	HeroControlAction(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Acts on the hero from EffectManager, not on a stage actor. Control and parts always change
	 * together.
	 */
	@Override
	public final void run() {
		// The hero is fetched at run time and must be non-null by then.
		PlayerPlane spaceHero = EffectManager.getHero();
		if(this.enabled) {
			spaceHero.setControllable(true);
			spaceHero.attachParts();
		}
		else {
			spaceHero.setControllable(false);
			spaceHero.detachParts();
		}
	}

}
