// Stand-in for part of libGDX: scene2d Drawable under its obfuscated name.
package com.badlogic.gdx.scenes.scene2d.b;

public interface g {
}
