// Stand-in for part of libGDX: the GL, here a headless Java2D screen image.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class Java2DGL implements GL10 {
    private static BufferedImage image;
    /** The bound frame buffer's image, drawn into instead of the screen while set. */
    public static BufferedImage bound;
    /** Scissor rectangles (ScissorStack) in canvas pixels, innermost first. */
    public static final java.util.ArrayDeque<java.awt.Shape> scissors = new java.util.ArrayDeque<>();
    private java.awt.Color clear = java.awt.Color.BLACK;

    public static BufferedImage image() {
        if (image == null) image = new BufferedImage(Gdx.graphics == null ? 480 : Gdx.graphics.g(),
                Gdx.graphics == null ? 800 : Gdx.graphics.f(), BufferedImage.TYPE_INT_ARGB);
        return image;
    }

    public static BufferedImage canvas() {
        return bound != null ? bound : image();
    }

    /** World to canvas pixels: transform, then projection to -1..1, then the canvas with y down. */
    public static AffineTransform view(Matrix4 projection, Matrix4 transform) {
        BufferedImage c = canvas();
        AffineTransform t = new AffineTransform(c.getWidth() / 2f, 0, 0, -c.getHeight() / 2f, c.getWidth() / 2f, c.getHeight() / 2f);
        for (Matrix4 m : new Matrix4[] {projection, transform})
            t.concatenate(new AffineTransform(m.val[0], m.val[1], m.val[4], m.val[5], m.val[12], m.val[13]));
        return t;
    }

    public static java.awt.Color awt(Color c) {
        return new java.awt.Color(c.s, c.r, c.q, c.p);
    }

    public void glClearColor(float r, float g, float b, float a) {
        clear = awt(new Color(r, g, b, a));
    }

    /**
     * Only the colour buffer exists here, so any other clear bits do nothing, unlike GL.
     */
    public void glClear(int mask) {
        if ((mask & GL_COLOR_BUFFER_BIT) == 0) return;
        Graphics2D g = canvas().createGraphics();
        g.setComposite(AlphaComposite.Src);
        g.setColor(clear);
        g.fillRect(0, 0, canvas().getWidth(), canvas().getHeight());
        g.dispose();
    }

    /**
     * Empty body: unlike GL, enabling a capability such as blending has no effect here.
     */
    public void glEnable(int cap) {
    }

    /**
     * Ignored here, unlike GL; each draw call picks its own Java2D compositing instead.
     */
    public void glBlendFunc(int sfactor, int dfactor) {
    }
}
