// Stand-in for part of libGDX: SpriteBatch, drawing regions into the Java2D screen image.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Java2DGL;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

public class SpriteBatch {
    private final Matrix4 projection = new Matrix4(), transform = new Matrix4();
    private final Color color = new Color(1, 1, 1, 1);
    Graphics2D gfx;
    private static SpriteBatch drawing;

    public SpriteBatch(int size) {
        BufferedImage c = Java2DGL.image();
        projection.val[0] = 2f / c.getWidth();
        projection.val[5] = 2f / c.getHeight();
        projection.val[12] = projection.val[13] = -1;
    }

    public static ShaderProgram b() {
        return new ShaderProgram();
    }

    public void c() {
        gfx = Java2DGL.canvas().createGraphics();
        gfx.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        gfx.setClip(Java2DGL.scissors.peek());
        drawing = this;
    }

    public void d() {
        gfx.dispose();
        gfx = null;
        drawing = null;
    }

    /** Pushes a scissor: the rectangle under the drawing batch's matrices, within the one before (Group clipBegin). */
    public static boolean clip(float x, float y, float width, float height) {
        // Without a batch between c and d this returns false and pushes nothing; libGDX's
        // ScissorStack.pushScissors instead returns false for an empty area, and here an empty
        // area is still pushed.
        if (drawing == null) return false;
        java.awt.geom.Area area = new java.awt.geom.Area(Java2DGL.view(drawing.projection, drawing.transform)
                .createTransformedShape(new java.awt.geom.Rectangle2D.Float(x, y, width, height)));
        if (!Java2DGL.scissors.isEmpty()) area.intersect(new java.awt.geom.Area(Java2DGL.scissors.peek()));
        Java2DGL.scissors.push(area);
        drawing.gfx.setClip(area);
        return true;
    }

    public void a() {
    }

    /** A copy, so a caller can put it back after tinting. */
    public Color getColor() {
        // Changing the returned colour does not tint later draws, unlike libGDX, whose batch hands
        // back its own colour object.
        return new Color(color.s, color.r, color.q, color.p);
    }

    public Color f() {
        return getColor();
    }

    public void setColor(Color c) {
        color.a(c);
    }

    public void a(Color c) {
        color.a(c);
    }

    public void setColor(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }

    public void a(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }

    /** Blend factor; blending is always source-over here. */
    public void a(int blend) {
    }

    public Matrix4 g() {
        return projection;
    }

    public Matrix4 h() {
        return transform;
    }

    public Matrix4 getProjectionMatrix() {
        return projection;
    }

    public Matrix4 getTransformMatrix() {
        return transform;
    }

    public void setProjectionMatrix(Matrix4 m) {
        projection.set(m);
    }

    public void setTransformMatrix(Matrix4 m) {
        transform.set(m);
    }

    public void draw(TextureRegion r, float x, float y) {
        a(r, x, y, 0, 0, r.width, r.height, 1, 1, 0);
    }

    public void a(TextureRegion r, float x, float y) {
        draw(r, x, y);
    }

    public void a(TextureRegion r, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        draw(r.texture, r.x, r.y, r.width, r.height, r.flipX, r.flipY, x, y, originX, originY, width, height, scaleX, scaleY, rotation, false);
    }

    /** Same, for a region stored turned in its page: its image is turned 90 degrees clockwise into the box. */
    public void b(TextureRegion r, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        draw(r.texture, r.x, r.y, r.width, r.height, r.flipX, r.flipY, x, y, originX, originY, width, height, scaleX, scaleY, rotation, true);
    }

    public void a(Texture t, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation, int srcX, int srcWidth, int srcHeight) {
        draw(t, srcX, 0, srcWidth, srcHeight, false, false, x, y, originX, originY, width, height, scaleX, scaleY, rotation, false);
    }

    /**
     * Pixels go into the canvas on each call rather than being queued until a flush or end, as
     * they are in libGDX.
     */
    private void draw(Texture t, int sx, int sy, int sw, int sh, boolean fx, boolean fy, float x, float y, float ox, float oy,
            float w, float h, float scx, float scy, float rot, boolean turn) {
        if (sw == 0 || sh == 0) return;
        AffineTransform at = Java2DGL.view(projection, transform);
        at.translate(x + ox, y + oy);
        at.rotate(Math.toRadians(rot));
        at.scale(scx, scy);
        at.translate(-ox, -oy + h);
        at.scale(1, -1);
        if (turn) {
            at.translate(w, 0);
            at.rotate(Math.PI / 2);
            float s = w;
            w = h;
            h = s;
        }
        at.scale(w / sw, h / sh);
        BufferedImage img = t.image;
        if (color.s != 1 || color.r != 1 || color.q != 1) {
            BufferedImage sub = new BufferedImage(sw, sh, BufferedImage.TYPE_INT_ARGB);
            sub.getGraphics().drawImage(img, 0, 0, sw, sh, sx, sy, sx + sw, sy + sh, null);
            img = new RescaleOp(new float[] {color.s, color.r, color.q, 1}, new float[4], null).filter(sub, null);
            sx = sy = 0;
        }
        gfx.setTransform(at);
        gfx.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, color.p));
        gfx.drawImage(img, 0, 0, sw, sh, fx ? sx + sw : sx, fy ? sy + sh : sy, fx ? sx : sx + sw, fy ? sy : sy + sh, null);
    }
}
