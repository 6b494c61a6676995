// Stand-in for part of libGDX: FrameBuffer; while bound, drawing goes into its texture's image.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Java2DGL;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class FrameBuffer {
    private final Texture texture;

    public FrameBuffer(Pixmap.Format format, int width, int height) {
        texture = new Texture(width, height, format);
    }

    public void d() {
        // Only redirects the canvas; unlike libGDX, the viewport is left unchanged.
        Java2DGL.bound = texture.image;
    }

    public static void e() {
        Java2DGL.bound = null;
    }

    public Texture f() {
        return texture;
    }

    public void a() {
    }
}
