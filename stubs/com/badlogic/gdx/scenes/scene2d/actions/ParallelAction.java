// Stand-in for part of libGDX: ParallelAction (real name; runs its children side by side; it takes the child
// list and a(Action) from SequenceAction and overrides only how they run).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.ad;

public class ParallelAction extends SequenceAction {
    private boolean complete;

    @Override
    public boolean a(float delta) {
        if (complete) return true;
        complete = true;
        ad pool = getPool();
        a((ad) null);
        try {
            for (int i = 0; i < actions.c && a_3 != null; i++) {
                Action action = (Action) actions.b(i);
                // libGDX skips children whose actor is already null; this stub runs every child.
                if (!action.a(delta)) complete = false;
            }
            return a_3 == null || complete;
        } finally {
            a(pool);
        }
    }

    @Override
    public void restart() {
        super.restart();
        complete = false;
    }

    @Override
    public void c_() {
        super.c_();
        complete = false;
    }

    public void addAction(Action action) {
        a(action);
    }
}
