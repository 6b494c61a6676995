// Stand-in for part of libGDX: RelativeTemporalAction (obfuscated name i): b(percentDelta) updateRelative.
package com.badlogic.gdx.scenes.scene2d.a;

public abstract class i extends t {
    private float lastPercent;

    @Override
    protected void d() {
        lastPercent = 0;
    }

    @Override
    protected void c(float percent) {
        b(percent - lastPercent);
        lastPercent = percent;
    }

    protected abstract void b(float percentDelta);
}
