// Stand-in for part of libGDX: scene2d Group under its obfuscated name.
package com.badlogic.gdx.scenes.scene2d;

public class e extends Group {
}
