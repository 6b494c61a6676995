/*
 * Once the summed delta reaches delay, calls attachParts() once on a_3 as a GameActor. From then
 * on it reports done as soon as actor.e().c is 0. finished latches, so later calls return true
 * without reading the actor again.
 */
package com.game.shooter.engine.scene.actions;

import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * 阻塞动作
 *
 */
public class WaitForMoveAction extends Action {

	private float delay;
	private boolean finished;
	private boolean triggered;
	private float elapsed;
	
	public static WaitForMoveAction obtain(float delay) {
        WaitForMoveAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(WaitForMoveAction.class);
        action.delay = delay;
        action.finished = false;
        action.triggered = false;
        action.elapsed = 0.0F;
        return action;
    }
    
	@Override
	public final boolean a(float delta) {
		boolean bool;
		if (this.finished) {
			bool = true;
		} else {
			this.elapsed += delta;
			GameActor actor = (GameActor)this.a_3;
			
			// triggered makes attachParts run a single time, and a delay of 0 or less fires it on
			// the first call.
			if ((this.elapsed >= this.delay) && (!this.triggered)) {
				this.triggered = true;
				actor.attachParts();
			}
			
			if (this.triggered) {
				this.finished = (actor.e().c == 0);
			}
			bool = this.finished;
		}
		return bool;
	}
}
