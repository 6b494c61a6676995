/*
 * Delayed step callback that ChoiceScreen schedules. elapsed is never reset, so each instance
 * fires once and a new one is needed for another delay.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.shooter.engine.scene.actions.StepCallback;

/**
 * Counts frame time until duration is reached, then clears the four groups' hidden flag, so their
 * actions run again, and ends by
 * returning true.
 */
final class ResumeGroupsAction
implements StepCallback {
    final ChoiceScreen owner;
    final float duration;
    float elapsed;

    ResumeGroupsAction(ChoiceScreen choiceScreen, float duration) {
        this.owner = choiceScreen;
        this.duration = duration;
        this.elapsed = 0.0f;
    }

    @Override
    public final boolean step(float delta, Actor actor) {
        this.elapsed += delta;
        // With a duration of 0 or less, the first step finishes it. With duration 0.25 and steps
        // of 0.1, elapsed reaches 0.3 and it finishes on the third step.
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
