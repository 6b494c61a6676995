// Stand-in for part of libGDX: Music under its obfuscated name.
package com.badlogic.gdx.b;

public interface a extends com.badlogic.gdx.audio.Music {
}
