package com.game.shooter.engine.scene.actions;

import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.a_2;

/**
 * 阻塞动作
 *
 */
public class WaitForMoveAction extends a_2 {

	private float delay;
	private boolean finished;
	private boolean triggered;
	private float elapsed;
	
	public static WaitForMoveAction obtain(float paramFloat) {
        WaitForMoveAction localWaitForMoveAction = (WaitForMoveAction) com.badlogic.gdx.scenes.scene2d.a.a.a(WaitForMoveAction.class);
        localWaitForMoveAction.delay = paramFloat;
        localWaitForMoveAction.finished = false;
        localWaitForMoveAction.triggered = false;
        localWaitForMoveAction.elapsed = 0.0F;
        return localWaitForMoveAction;
    }
    
	/**
	 * Once delay has passed, call attachParts() exactly once. The action then ends on the first
	 * update, starting with that same one, where e().c is 0.
	 */
	@Override
	public final boolean a(float delta) {
		boolean bool;
		// finished stays true once set, so later updates return true without touching the actor.
		if (this.finished) {
			bool = true;
		} else {
			this.elapsed += delta;
			GameActor localGameActor = (GameActor)this.a_3;
			
			if ((this.elapsed >= this.delay) && (!this.triggered)) {
				this.triggered = true;
				localGameActor.attachParts();
			}
			
			if (this.triggered) {
				this.finished = (localGameActor.e().c == 0);
			}
			bool = this.finished;
		}
		return bool;
	}
}
