// Stand-in for part of libGDX: RunnableAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RunnableAction extends Action {
    Runnable runnable;
    private boolean ran;

    @Override
    public boolean a(float delta) {
        if (!ran) {
            ran = true;
            // The pool stays attached during the run, unlike libGDX.
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }
}
