// Stand-in for part of libGDX: RotateByAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a.i;

public class RotateByAction extends i {
    private float amount;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    @Override
    protected void b(float percentDelta) {
        a_3.e(a_3.n() + amount * percentDelta);
    }
}
