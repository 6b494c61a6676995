// Stand-in for part of libGDX: Pixmap (only its Format).
package com.badlogic.gdx.graphics;

public class Pixmap {
    public enum Format { RGB565 }
}
