// Stand-in for part of libGDX: scene2d Button under its obfuscated name.
package com.badlogic.gdx.scenes.scene2d.ui;

public class a extends Button {
    public a(c style) {
        super(style);
    }
}
