// Stand-in for part of libGDX: OrthographicCamera (2D, y down as the game lays out; l, m are the viewport height and width).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import java.awt.image.BufferedImage;

public class OrthographicCamera {
    public float l, m;
    public final Matrix4 combined = new Matrix4();
    private float x, y;

    /** Viewport of the given size, centred on it. */
    public void a(float width, float height) {
        m = width;
        l = height;
        x = width / 2;
        y = height / 2;
    }

    public void a(float dx) {
        x += dx;
    }

    public void update() {
        combined.idt();
        combined.val[0] = 2 / m;
        combined.val[5] = -2 / l;
        combined.val[12] = -2 * x / m;
        combined.val[13] = 2 * y / l;
    }

    /**
     * Screen y is not flipped here, unlike libGDX's unproject, because this camera's y already
     * runs down.
     */
    public void unproject(Vector2 v) {
        BufferedImage c = Java2DGL.image();
        v.x = x + (2 * v.x / c.getWidth() - 1) * m / 2;
        v.y = y + (2 * v.y / c.getHeight() - 1) * l / 2;
    }
}
