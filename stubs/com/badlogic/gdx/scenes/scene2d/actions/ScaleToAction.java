// Stand-in for part of libGDX: ScaleToAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a.t;

public class ScaleToAction extends t {
    private float startX, startY, endX, endY;

    public void setScale(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    protected void d() {
        startX = a_3.o();
        startY = a_3.p();
    }

    @Override
    protected void c(float percent) {
        a_3.d(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
