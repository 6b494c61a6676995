// Stand-in for part of libGDX: SizeToAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a.t;

public class SizeToAction extends t {
    private float startWidth, startHeight, endWidth, endHeight;

    public void setSize(float width, float height) {
        endWidth = width;
        endHeight = height;
    }

    @Override
    protected void d() {
        startWidth = a_3.s();
        startHeight = a_3.h();
    }

    @Override
    protected void c(float percent) {
        a_3.e(startWidth + (endWidth - startWidth) * percent, startHeight + (endHeight - startHeight) * percent);
    }
}
