/*
 * Passes each a(delta) call, with a_3, to the StepCallback given at obtain and returns whatever
 * that callback returns.
 */
package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class DelegateAction extends Action {
	private StepCallback step;
    public static DelegateAction obtain(StepCallback stepCallback) {
    	DelegateAction delegateAction = com.badlogic.gdx.scenes.scene2d.a.a.a(DelegateAction.class);
    	delegateAction.step = stepCallback;
    	return delegateAction;
    }

    @Override
    public final boolean a(float delta) {
        return step.step(delta, a_3);
    }
}
