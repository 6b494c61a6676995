// Stand-in for part of the Android support library: the edge-effect calls EdgeEffectCompat forwards.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;

interface EdgeEffectImpl {
    Object newEdgeEffect(Context context);

    void finish(Object edgeEffect);

    boolean draw(Object edgeEffect, Canvas canvas);

    boolean isFinished(Object edgeEffect);

    boolean onPull(Object edgeEffect, float deltaDistance);

    boolean onRelease(Object edgeEffect);

    void setSize(Object edgeEffect, int width, int height);
}
