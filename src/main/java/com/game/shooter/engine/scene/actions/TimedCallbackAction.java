/*
 * Adds each delta to elapsed and, once elapsed reaches delay, calls actor.a(value) and returns
 * true. This actor is the one passed to the constructor, not a_3. With the constructor's delay of
 * 0, the first call passes true and finishes.
 */
package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class TimedCallbackAction extends Action {
    Actor actor;
    boolean value;
    float delay;
    float elapsed;
    public TimedCallbackAction(Actor actor) {
        this.actor = actor;
        value = true;
        delay = 0;
        elapsed = 0;
    }

    @Override
    public final boolean a(float delta) {
        elapsed += delta;
        if (elapsed >= delay) {
            actor.a(value);
        }
        return elapsed >= delay;
    }

}
