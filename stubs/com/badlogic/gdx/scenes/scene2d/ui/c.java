// Stand-in for part of libGDX: Button.ButtonStyle (obfuscated name c): j up, d down, a checked, c (not drawn).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class c {
    public Drawable j, d, a, c;
}
