// Stand-in for part of libGDX: Files (c local, b internal, b() local storage path).
package com.badlogic.gdx;

public interface Files {
	com.badlogic.gdx.c.f c(String path);

	com.badlogic.gdx.c.f b(String path);

	String b();
}
