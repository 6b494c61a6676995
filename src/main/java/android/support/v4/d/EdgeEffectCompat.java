package android.support.v4.d;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;

public final class EdgeEffectCompat {
    private static EdgeEffectImpl IMPL;
    private Object b;

    static {
        // The implementation is chosen once per process. API level 14 and above uses c; lower
        // levels use b, whose calls do nothing.
        if (Build.VERSION.SDK_INT >= 14) {
            IMPL = new c();
        } else {
            IMPL = new b();
        }
    }

    public EdgeEffectCompat(Context context) {
        this.b = IMPL.newEdgeEffect(context);
    }

    public final void finish() {
        IMPL.finish(this.b);
    }

    public final void setSize( int width,  int height) {
        IMPL.setSize(this.b, width, height);
    }

    public final boolean onPull( float deltaDistance) {
        return IMPL.onPull(this.b, deltaDistance);
    }

    public final boolean draw( Canvas canvas) {
        return IMPL.draw(this.b, canvas);
    }

    public final boolean isFinished() {
        return IMPL.isFinished(this.b);
    }

    public final boolean onRelease() {
        return IMPL.onRelease(this.b);
    }
}
