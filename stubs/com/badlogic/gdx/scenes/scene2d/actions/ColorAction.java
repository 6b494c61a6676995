// Stand-in for part of libGDX: ColorAction (a(Color) sets the end colour).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.a.t;

public class ColorAction extends t {
    private float r, g, b, a;
    private final Color end = new Color(1, 1, 1, 1);

    public void a(Color color) {
        end.s = color.s;
        end.r = color.r;
        end.q = color.q;
        end.p = color.p;
    }

    @Override
    protected void d() {
        // Always reads the actor's colour; libGDX also lets a separate colour be set.
        Color c = a_3.g();
        r = c.s;
        g = c.r;
        b = c.q;
        a = c.p;
    }

    @Override
    protected void c(float percent) {
        a_3.c(r + (end.s - r) * percent, g + (end.r - g) * percent, b + (end.q - b) * percent, a + (end.p - a) * percent);
    }
}
