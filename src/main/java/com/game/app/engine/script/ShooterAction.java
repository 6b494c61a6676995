package com.game.app.engine.script;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ShooterAction implements StepCallback {

	private final int id;
	private final int x;
	private final int y;
	private final boolean hasTimeline;
	
	/**
	 * This constructor makes step call setRange(x, y).
	 */
	ShooterAction(int id, int x, int y) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.hasTimeline = false;
	}
	
	/**
	 * This constructor makes step call setStart(x) and then setEnd(y) on the same part.
	 */
	ShooterAction(int id, int x, int y, byte iDontCare) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.hasTimeline = true;
	}

	@Override
	public final boolean step(float deltaTime, Actor actor) {
		if(this.hasTimeline) {
			((GameActor) actor).getPart(this.id).setOffsetX(this.x);
			((GameActor) actor).getPart(this.id).setOffsetY(this.y);
		}
		else {
			((GameActor) actor).getPart(this.id).moveBy(this.x, this.y);
		}
		return true;
	}

}
