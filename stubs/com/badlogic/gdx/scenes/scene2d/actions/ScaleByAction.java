// Stand-in for part of libGDX: ScaleByAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a.i;

public class ScaleByAction extends i {
    private float amountX, amountY;

    public void setAmount(float x, float y) {
        amountX = x;
        amountY = y;
    }

    @Override
    protected void b(float percentDelta) {
        a_3.d(a_3.o() + amountX * percentDelta, a_3.p() + amountY * percentDelta);
    }
}
