// Stand-in for part of libGDX: TextureRegion (pixel rectangle of a texture plus flips).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    Texture texture;
    int x, y, width, height;
    boolean flipX, flipY;

    /**
     * Package-private here, unlike libGDX, so only classes in this package can create regions.
     */
    TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    TextureRegion() {
    }

    public int k() {
        return width;
    }

    public int j() {
        return height;
    }

    public int l() {
        return x;
    }

    public int m() {
        return y;
    }

    public Texture n() {
        return texture;
    }

    public void b(int width) {
        this.width = width;
    }

    public void a(int height) {
        this.height = height;
    }

    public void c(int y) {
        this.y = y;
    }

    public void a(boolean x, boolean y) {
        flip(x, y);
    }

    public void flip(boolean x, boolean y) {
        flipX ^= x;
        flipY ^= y;
    }

    public void a(TextureRegion region) {
        setRegion(region);
    }

    public void setRegion(TextureRegion r) {
        texture = r.texture;
        x = r.x;
        y = r.y;
        width = r.width;
        height = r.height;
        flipX = r.flipX;
        flipY = r.flipY;
    }
}
