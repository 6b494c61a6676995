/*
 * Implements EdgeEffectImpl with no effect object at all. newEdgeEffect returns null and every
 * other method ignores the object it receives, so that null can be handed back to them.
 */
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Do-nothing implementation. Every draw, pull and release reports false, and the effect always
 * counts as finished.
 */
final class BaseEdgeEffectImpl implements EdgeEffectImpl {
    BaseEdgeEffectImpl() {
    }

    @Override
    public final Object newEdgeEffect( Context context) {
        // Callers receive null here and must not call methods on it themselves.
        return null;
    }

    @Override
    public final void finish( Object edgeEffect) {
    }

    @Override
    public final boolean draw( Object edgeEffect,  Canvas canvas) {
        return false;
    }

    @Override
    public final boolean isFinished( Object edgeEffect) {
        return true;
    }

    @Override
    public final boolean onPull( Object edgeEffect,  float deltaDistance) {
        return false;
    }

    @Override
    public final boolean onRelease( Object edgeEffect) {
        return false;
    }

    @Override
    public final void setSize( Object edgeEffect,  int width,  int height) {
    }
}
