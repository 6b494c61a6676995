package com.a.a.b.a.actor;

import com.game.engine.core.animation.AnimationListener;
import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * Shared by all actors: when an actor's animation ends, applies its pending animation name.
 */
final class ApplyPendingListener
	implements
		AnimationListener
{
	
	@Override
	public final void onAnimationEnd(b_2 actor)
	{
		((GameActor) actor).applyPending();
	}
}
