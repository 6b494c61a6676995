package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * DelegateAction calls this on every update, passing its delta and a_3.
 */
public interface StepCallback {
    /** @return true on done */
    public boolean step( float delta, Actor actor );
}
