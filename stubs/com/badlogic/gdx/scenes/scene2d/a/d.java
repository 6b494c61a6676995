// Stand-in for part of libGDX: DelayAction (obfuscated name d).
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class d extends Action {
    float duration, time;

    @Override
    public boolean a(float delta) {
        // Wraps no inner action, unlike libGDX's DelayAction.
        if (time < duration) time += delta;
        return time >= duration;
    }

    @Override
    public void restart() {
        time = 0;
    }
}
