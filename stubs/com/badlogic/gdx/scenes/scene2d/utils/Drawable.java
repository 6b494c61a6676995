// Stand-in for part of libGDX: scene2d Drawable (real name).
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable extends com.badlogic.gdx.scenes.scene2d.b.g {
}
