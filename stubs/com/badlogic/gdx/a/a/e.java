// Stand-in for part of libGDX: FileHandleResolver under its obfuscated name (a resolve).
package com.badlogic.gdx.a.a;

public interface e {
	com.badlogic.gdx.c.f a(String fileName);
}
