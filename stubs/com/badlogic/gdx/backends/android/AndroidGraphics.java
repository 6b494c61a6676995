// Stand-in for part of libGDX's Android backend: the screen, 480x800 portrait, frames at a fixed 1/30 s.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Graphics;

final class AndroidGraphics implements Graphics {
    public float a() {
        return 1 / 30f;
    }

    public int g() {
        return 480;
    }

    public int f() {
        return 800;
    }

    public boolean h() {
        // Never reports GL20, whatever the configuration requests.
        return false;
    }
}
