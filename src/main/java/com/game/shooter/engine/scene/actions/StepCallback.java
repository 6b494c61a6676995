package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.scenes.scene2d.b_2;

/**
 * DelegateAction calls this on every update, passing its delta and a_3.
 */
public interface StepCallback {
    /** @return true on done */
    public boolean step( float delta, b_2 actor );
}
