// Stand-in for part of libGDX: RotateToAction (b(float) sets the target rotation).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a.t;

public class RotateToAction extends t {
    private float start, end;

    public void b(float rotation) {
        end = rotation;
    }

    @Override
    protected void d() {
        start = a_3.n();
    }

    @Override
    protected void c(float percent) {
        a_3.e(start + (end - start) * percent);
    }
}
