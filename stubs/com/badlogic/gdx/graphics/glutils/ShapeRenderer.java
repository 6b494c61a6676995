// Stand-in for part of libGDX: ShapeRenderer, filling and outlining rectangles in the Java2D screen image.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Java2DGL;
import com.badlogic.gdx.math.Matrix4;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class ShapeRenderer {
    private final Matrix4 projection = new Matrix4(), transform = new Matrix4();
    private final Color color = new Color(1, 1, 1, 1);
    private ShapeType type;

    public ShapeRenderer(int maxVertices) {
    }

    public void a(Matrix4 m) {
        projection.set(m);
    }

    public void b(Matrix4 m) {
        transform.set(m);
    }

    public void a(Color c) {
        color.a(c);
    }

    public void a(ShapeType type) {
        this.type = type;
    }

    public void a() {
    }

    public void e(float x, float y, float width, float height) {
        a(x, y, width, height, 0, 0, 0);
    }

    public void a(float x, float y, float width, float height, float originX, float originY, float degrees) {
        AffineTransform at = Java2DGL.view(projection, transform);
        at.translate(x + originX, y + originY);
        at.rotate(Math.toRadians(degrees));
        at.translate(-originX, -originY);
        // Each rectangle goes into the canvas at once rather than being queued until the end, as
        // it is in libGDX.
        Graphics2D g = Java2DGL.canvas().createGraphics();
        g.setTransform(at);
        // Alpha always blends here, while libGDX shapes blend only when GL blending is enabled.
        g.setColor(Java2DGL.awt(color));
        Rectangle2D r = new Rectangle2D.Float(Math.min(0, width), Math.min(0, height), Math.abs(width), Math.abs(height));
        if (type == ShapeType.Filled) g.fill(r);
        else g.draw(r);
        g.dispose();
    }

    public enum ShapeType { Line, Filled }
}
