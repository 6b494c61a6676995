// Stand-in for part of libGDX: scene2d Drawable.
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * This stub declares no members, whereas libGDX's Drawable declares draw and the padding and
 * minimum size getters.
 */
public interface Drawable {
}
