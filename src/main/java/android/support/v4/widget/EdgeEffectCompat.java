/*
 * Forwards edge-effect calls to one implementation chosen by platform level. Each instance holds a
 * handle made by IMPL.newEdgeEffect, and every method passes that handle to the shared IMPL and
 * returns its result unchanged.
 */
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;

public final class EdgeEffectCompat {
    private static EdgeEffectImpl IMPL;
    /**
     * Handle returned by IMPL.newEdgeEffect. This class never reads it itself; it only passes it
     * back to IMPL.
     */
    private Object mEdgeEffect;

    static {
        // The implementation is chosen once per process. API level 14 and above uses
        // EdgeEffectIcsImpl; lower levels use BaseEdgeEffectImpl, whose calls do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            IMPL = new EdgeEffectIcsImpl();
        } else {
            IMPL = new BaseEdgeEffectImpl();
        }
    }

    public EdgeEffectCompat(Context context) {
        this.mEdgeEffect = IMPL.newEdgeEffect(context);
    }

    public final void finish() {
        IMPL.finish(this.mEdgeEffect);
    }

    public final void setSize( int width,  int height) {
        IMPL.setSize(this.mEdgeEffect, width, height);
    }

    /**
     * The boolean result comes straight from IMPL, so its meaning depends on which implementation
     * the static block picked.
     */
    public final boolean onPull( float deltaDistance) {
        return IMPL.onPull(this.mEdgeEffect, deltaDistance);
    }

    public final boolean draw( Canvas canvas) {
        return IMPL.draw(this.mEdgeEffect, canvas);
    }

    public final boolean isFinished() {
        return IMPL.isFinished(this.mEdgeEffect);
    }

    public final boolean onRelease() {
        return IMPL.onRelease(this.mEdgeEffect);
    }
}
