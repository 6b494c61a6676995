// Stand-in for part of libGDX: scene2d EventListener under its obfuscated name.
package com.badlogic.gdx.scenes.scene2d;

public interface d extends EventListener {
}
