// Stand-in for part of libGDX: scene2d Label (real name).
package com.badlogic.gdx.scenes.scene2d.ui;

public class Label extends f {
    public Label(CharSequence text, g style) {
        super(text, style);
    }
}
