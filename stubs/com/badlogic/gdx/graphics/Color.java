// Stand-in for part of libGDX: Color (channels s, r, q, p are red, green, blue, alpha).
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color a = new Color(0, 0, 0, 1), e = new Color(0.25f, 0.25f, 0.25f, 1),
            f = new Color(0.5f, 0.5f, 0.5f, 1), g = new Color(0, 1, 0, 1), j = new Color(1, 0.78f, 0, 1),
            l = new Color(1, 0, 0, 1), m = new Color(1, 1, 1, 1), n = new Color(1, 1, 0, 1);
    public float s, r, q, p;

    public Color(float r, float g, float b, float a) {
        a(r, g, b, a);
    }

    public Color a(Color c) {
        return a(c.s, c.r, c.q, c.p);
    }

    public Color a(float r, float g, float b, float a) {
        s = Math.min(1, Math.max(0, r));
        this.r = Math.min(1, Math.max(0, g));
        q = Math.min(1, Math.max(0, b));
        p = Math.min(1, Math.max(0, a));
        return this;
    }

    public Color a(float v) {
        return a(s * v, r * v, q * v, p * v);
    }
}
