package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.shooter.engine.scene.actions.StepCallback;

/**
 * Counts frame time until duration is reached, then switches off the four groups and ends by
 * returning true.
 */
final class TimedAction
implements StepCallback {
    final ChoiceScreen owner;
    final float duration;
    float elapsed;

    TimedAction(ChoiceScreen choiceScreen, float f) {
        this.owner = choiceScreen;
        this.duration = f;
        this.elapsed = 0.0f;
    }

    @Override
    public final boolean step(float f, Actor actor) {
        this.elapsed += f;
        if (this.elapsed >= this.duration) {
            // Only moshenGroup is checked for null: it stays null when selectedIndex is 3, while
            // onCreate assigns the other three before it schedules this action.
            if (this.owner.moshenGroup != null) {
                this.owner.moshenGroup.c(false);
            }
            this.owner.linkGroup.c(false);
            this.owner.raidenGroup.c(false);
            this.owner.effectGroup.c(false);
            return true;
        }
        return false;
    }
}
