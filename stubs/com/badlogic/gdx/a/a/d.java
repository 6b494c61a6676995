// Stand-in for part of libGDX: BitmapFontLoader.BitmapFontParameter under its obfuscated name
// (c flip, e minFilter, d magFilter).
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class d extends com.badlogic.gdx.a.c {
	public boolean c;
	public TextureFilter e, d;
}
