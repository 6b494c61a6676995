/*
 * Counts a NumberLabel up from start to target over duration seconds, one step per frame. It
 * reports itself finished once the elapsed time reaches duration, and then sets the label to
 * exactly target.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.game.shooter.engine.widget.NumberLabel;

final class CounterAction implements StepCallback {
    final float duration;
    int count;
    final NumberLabel label;
    final int target;
    float elapsed;
    final int start;

    @Override
    public final boolean step(float delta, Actor actor) {
        boolean finished;
        this.elapsed += delta;
        // With duration 0 this branch is taken on the first step, so the label jumps straight to
        // target and the division below never runs with a zero divisor.
        if (this.elapsed >= this.duration) {
            this.label.setValue(this.target);
            finished = true;
        } else {
            // Example: target 300, duration 1.5 and elapsed 0.5 give 0 + 300 * 0.5 / 1.5 = 100,
            // and the int cast truncates fractions.
            this.label.setValue((int) (this.start + this.count * this.elapsed / this.duration));
            finished = false;
        }
        return finished;
    }

    CounterAction(float duration, NumberLabel label, int target) {
        this.duration = duration;
        this.label = label;
        this.target = target;
        this.start = 0;
        // With start fixed at 0, count equals target.
        this.count = target - this.start;
    }
}
