// Stand-in for part of libGDX: scene2d Actor under its obfuscated name.
package com.badlogic.gdx.scenes.scene2d;

public class b_2 extends Actor {
}
