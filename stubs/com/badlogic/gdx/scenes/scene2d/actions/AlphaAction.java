// Stand-in for part of libGDX: AlphaAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a.t;

public class AlphaAction extends t {
    private float start, end;

    public void setAlpha(float alpha) {
        end = alpha;
    }

    @Override
    protected void d() {
        // Always the actor's colour; libGDX lets another be set.
        start = a_3.g().p;
    }

    @Override
    protected void c(float percent) {
        a_3.g().p = start + (end - start) * percent;
    }
}
