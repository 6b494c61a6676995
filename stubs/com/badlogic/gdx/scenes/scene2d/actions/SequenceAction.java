// Stand-in for part of libGDX: SequenceAction (runs its children one after another); a(Action) adds a child.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ad;

/**
 * In libGDX SequenceAction extends ParallelAction; here the inheritance runs the other way.
 */
public class SequenceAction extends Action {
    protected final Array actions = new Array();
    private int index;

    @Override
    public boolean a(float delta) {
        if (index >= actions.c) return true;
        ad pool = getPool();
        a((ad) null);
        try {
            if (((Action) actions.b(index)).a(delta)) {
                if (a_3 == null) return true;
                index++;
                return index >= actions.c;
            }
            return false;
        } finally {
            a(pool);
        }
    }

    public void a(Action action) {
        actions.a(action);
        if (a_3 != null) action.setActor(a_3);
    }

    @Override
    public void setActor(Actor actor) {
        for (int i = 0; i < actions.c; i++) ((Action) actions.b(i)).setActor(actor);
        super.setActor(actor);
    }

    @Override
    public void restart() {
        index = 0;
        for (int i = 0; i < actions.c; i++) ((Action) actions.b(i)).restart();
    }

    @Override
    public void c_() {
        super.c_();
        actions.a();
        index = 0;
    }
}
