// Stand-in for part of libGDX: Label.LabelStyle (obfuscated name g).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class g {
    final BitmapFont font;
    final Color color;

    public g(BitmapFont font, Color color) {
        this.font = font;
        this.color = color;
    }
}
