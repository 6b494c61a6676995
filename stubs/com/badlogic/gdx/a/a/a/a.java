// Stand-in for part of libGDX: InternalFileHandleResolver under its obfuscated name.
package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.Gdx;

public class a implements com.badlogic.gdx.a.a.e {
	@Override
	public com.badlogic.gdx.c.f a(String fileName) {
		return Gdx.files.b(fileName);
	}
}
