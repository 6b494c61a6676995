/*
 * When an animation ends, casts the actor to GameActor and switches it to its pending animation.
 */
package com.a.a.b.a.actor;

import com.game.engine.core.animation.AnimationListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ApplyPendingListener
	implements
		AnimationListener
{
	
	@Override
	public final void onAnimationEnd(Actor actor)
	{
		((GameActor) actor).applyPending();
	}
}
