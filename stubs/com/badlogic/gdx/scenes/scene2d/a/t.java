// Stand-in for part of libGDX: TemporalAction (obfuscated name t): d() begin, c(percent) update.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.ad;

public abstract class t extends Action {
    float duration, time;
    Interpolation interpolation;
    boolean began, complete;

    @Override
    public boolean a(float delta) {
        if (complete) return true;
        ad pool = getPool();
        a((ad) null);
        try {
            if (!began) {
                d();
                began = true;
            }
            time += delta;
            complete = time >= duration;
            float percent = complete ? 1 : time / duration;
            if (interpolation != null) percent = interpolation.a(percent);
            // No reverse flag and no end() hook; libGDX flips the percent when reversed and calls
            // end() on completion.
            c(percent);
            return complete;
        } finally {
            a(pool);
        }
    }

    protected void d() {
    }

    protected abstract void c(float percent);

    @Override
    public void restart() {
        time = 0;
        began = complete = false;
    }

    public void e(float duration) {
        this.duration = duration;
    }

    public float g() {
        return duration;
    }

    public void a(Interpolation interpolation) {
        this.interpolation = interpolation;
    }

    public void setInterpolation(Interpolation interpolation) {
        this.interpolation = interpolation;
    }

    @Override
    public void c_() {
        super.c_();
        interpolation = null;
    }
}
