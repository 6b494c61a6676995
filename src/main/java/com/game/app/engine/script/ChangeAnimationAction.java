/*
 * Step callback that switches a GameActor to a named animation with a byte mode; it returns true
 * from every step.
 */
package com.game.app.engine.script;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.a.a.b.a.actor.GameActor;

final class ChangeAnimationAction implements StepCallback {
    private final  String animationName;
    private final  byte mode;

    ChangeAnimationAction( String animationName,  byte mode) {
        this.animationName = animationName;
        this.mode = mode;
    }

    @Override
    public final boolean step( float delta,  Actor actor) {
        ((GameActor) actor).setAnimation(this.animationName, this.mode);
        // The actor must be a GameActor, or the cast throws ClassCastException before any
        // animation changes.
        return true;
    }
}
