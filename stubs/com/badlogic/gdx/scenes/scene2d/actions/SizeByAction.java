// Stand-in for part of libGDX: SizeByAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a.i;

public class SizeByAction extends i {
    private float amountWidth, amountHeight;

    public void setAmount(float width, float height) {
        amountWidth = width;
        amountHeight = height;
    }

    @Override
    protected void b(float percentDelta) {
        a_3.e(a_3.s() + amountWidth * percentDelta, a_3.h() + amountHeight * percentDelta);
    }
}
