// Stand-in for part of libGDX: scene2d Action under its obfuscated name.
package com.badlogic.gdx.scenes.scene2d;

public abstract class a_2 extends Action {
}
