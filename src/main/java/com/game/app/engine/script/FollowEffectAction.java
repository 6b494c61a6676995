/*
 * One-step script callback that plays a named effect on the acting GameActor at a fixed offset, or
 * releases it when given the name Null.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class FollowEffectAction implements StepCallback {
	private final String name;
	private final int x, y;
	
	FollowEffectAction(String name, int x, int y) {
		this.name = name;
		this.x = x;
		this.y = y;
	}

	/**
	 * The literal name "Null" releases the current effect and ignores x and y. Any other name
	 * plays that effect and then applies the offset.
	 */
	@Override
	public final boolean step(float deltaTime, Actor actor) {
		GameActor actor1 = ((GameActor) actor);
		// name must be non-null, since equals is called on it, and the match is case-sensitive.
		if(name.equals("Null")) {
			actor1.releaseEffect();
		}
		else {
			actor1.playEffect(this.name);
			actor1.setOffset(this.x, this.y);
		}
		return true;
	}

}
