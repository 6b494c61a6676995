// Stand-in for part of the Android support library: edge effects on API 14 and above.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

final class EdgeEffectIcsImpl implements EdgeEffectImpl {
    @Override
    public final Object newEdgeEffect(Context context) {
        return new EdgeEffect(context);
    }

    @Override
    public final void finish(Object edgeEffect) {
        ((EdgeEffect) edgeEffect).finish();
    }

    @Override
    public final boolean draw(Object edgeEffect, Canvas canvas) {
        return ((EdgeEffect) edgeEffect).draw(canvas);
    }

    @Override
    public final boolean isFinished(Object edgeEffect) {
        return ((EdgeEffect) edgeEffect).isFinished();
    }

    @Override
    public final boolean onPull(Object edgeEffect, float deltaDistance) {
        ((EdgeEffect) edgeEffect).onPull(deltaDistance);
        return true;
    }

    @Override
    public final boolean onRelease(Object edgeEffect) {
        ((EdgeEffect) edgeEffect).onRelease();
        return ((EdgeEffect) edgeEffect).isFinished();
    }

    @Override
    public final void setSize(Object edgeEffect, int width, int height) {
        ((EdgeEffect) edgeEffect).setSize(width, height);
    }
}
