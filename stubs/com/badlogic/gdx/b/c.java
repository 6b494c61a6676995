// Stand-in for part of libGDX: Sound under its obfuscated name.
package com.badlogic.gdx.b;

public interface c extends com.badlogic.gdx.audio.Sound {
}
