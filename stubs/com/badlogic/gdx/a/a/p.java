// Stand-in for part of libGDX: TextureAtlasLoader.TextureAtlasParameter under its obfuscated name.
package com.badlogic.gdx.a.a;

public class p extends com.badlogic.gdx.a.c {
	/** flip (unused by the stand-in atlas) */
	public p(int flip) {
	}
}
