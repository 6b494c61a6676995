/*
 * A script step that acts on one part of a GameActor, picked by id through getPart; the
 * constructor chosen decides, through setsOffset, whether x and y move the part or become its
 * offsets.
 */
package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ShooterAction implements StepCallback {

	private final int id;
	private final int x;
	private final int y;
	/**
	 * Fixed by the constructors and read only in step, where true selects the two offset setters.
	 */
	private final boolean setsOffset;
	
	/**
	 * This constructor makes step call moveBy(x, y) on the part (moveShooter).
	 */
	ShooterAction(int id, int x, int y) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.setsOffset = false;
	}
	
	/**
	 * This constructor makes step call setOffsetX(x) and then setOffsetY(y) on the part (setShooter).
	 */
	ShooterAction(int id, int x, int y, byte setMarker) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.setsOffset = true;
	}

	@Override
	public final boolean step(float deltaTime, Actor actor) {
		if(this.setsOffset) {
			((GameActor) actor).getPart(this.id).setOffsetX(this.x);
			((GameActor) actor).getPart(this.id).setOffsetY(this.y);
		}
		else {
			((GameActor) actor).getPart(this.id).moveBy(this.x, this.y);
		}
		return true;
	}

}
