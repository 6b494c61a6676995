// Stand-in for part of libGDX: MoveByAction (obfuscated name f).
package com.badlogic.gdx.scenes.scene2d.a;

public class f extends i {
    private float amountX, amountY;

    @Override
    protected void b(float percentDelta) {
        a_3.g(amountX * percentDelta, amountY * percentDelta);
    }

    public void a(float x, float y) {
        amountX = x;
        amountY = y;
    }

    public float e() {
        return amountX;
    }

    public float f() {
        return amountY;
    }
}
