// Stand-in for part of libGDX: RepeatAction (obfuscated name k); a count of -1 repeats forever.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class k extends Action {
    Action action;
    int repeatCount, executedCount;

    @Override
    public boolean a(float delta) {
        // Unlike libGDX, the pool is not detached while the wrapped action runs.
        if (executedCount == repeatCount) return true;
        if (action.a(delta)) {
            if (repeatCount > 0) executedCount++;
            if (executedCount == repeatCount) return true;
            action.restart();
        }
        return false;
    }

    @Override
    public void setActor(Actor actor) {
        if (action != null) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public void restart() {
        executedCount = 0;
        if (action != null) action.restart();
    }

    @Override
    public void c_() {
        super.c_();
        action = null;
    }
}
