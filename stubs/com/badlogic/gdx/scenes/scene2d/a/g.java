// Stand-in for part of libGDX: MoveToAction (obfuscated name g).
package com.badlogic.gdx.scenes.scene2d.a;

public class g extends t {
    private float startX, startY;
    float endX, endY;

    @Override
    protected void d() {
        startX = a_3.t();
        startY = a_3.u();
    }

    @Override
    protected void c(float percent) {
        a_3.c(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
