// Stand-in for part of libGDX: Button.ButtonStyle (obfuscated name c): j up, d down, a checked, c (not drawn).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.b.g;

public class c {
    public g j, d, a, c;
}
