// Stand-in for part of libGDX: scene2d Action (a_3 is the actor, a(ad) sets the pool it returns to).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.ad;
import com.badlogic.gdx.utils.ae;

public abstract class Action implements ae {
    protected Actor a_3;
    ad pool;

    public abstract boolean a(float delta);

    public void a(ad pool) {
        this.pool = pool;
    }

    public ad getPool() {
        return pool;
    }

    public void setActor(Actor actor) {
        // libGDX also sets the target here when none is set; this stub keeps no target.
        a_3 = actor;
        if (actor == null && pool != null) {
            ad p = pool;
            pool = null;
            p.a(this);
        }
    }

    public void restart() {
    }

    @Override
    public void c_() {
        a_3 = null;
        pool = null;
        restart();
    }
}
