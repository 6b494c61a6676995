// Stand-in for part of libGDX: SequenceAction (runs its children one after another).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.ad;

public class SequenceAction extends ParallelAction {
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

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
