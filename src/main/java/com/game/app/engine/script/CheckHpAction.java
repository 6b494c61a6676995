/*
 * Step callback whose result on each step says whether the GameActor's health is at most the
 * stored threshold.
 */
package com.game.app.engine.script;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;

final class CheckHpAction implements StepCallback {
    private final int threshold;

    CheckHpAction( int threshold) {
        this.threshold = threshold;
    }

    @Override
    public final boolean step( float delta,  Actor actor) {
        // The check runs again on every step, so the result follows the actor's current health
        // rather than its health at creation.
        return ((GameActor) actor).healthAtMost(this.threshold);
    }
}
