/*
 * Animation-end callback that setKind installs on the player. After "g_13" it detaches and
 * re-attaches the owner's parts, and every end commits the pending animation.
 */
package com.game.shooter.logic.sprite.plane;

import com.game.engine.core.animation.AnimationListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class TransformListener implements AnimationListener {

	final PlayerPlane owner;

	TransformListener(PlayerPlane owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Actor actor) {
		PlayerPlane planeActor = (PlayerPlane) actor;
		if (planeActor.j().equals("g_13")) {
			PlayerPlane.resetWings(this.owner);
			this.owner.attachParts();
		}
		this.owner.commitPending();
	}
}
