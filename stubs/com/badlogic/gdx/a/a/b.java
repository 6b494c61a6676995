// Stand-in for part of libGDX: AsynchronousAssetLoader under its obfuscated name
// (a getDependencies, b loadAsync, a(manager, ...) loadSync).
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.utils.a_2;

public abstract class b {
	private final e resolver;

	public b(e resolver) {
		this.resolver = resolver;
	}

	/** resolve */
	public com.badlogic.gdx.c.f a(String fileName) {
		return resolver.a(fileName);
	}

	public abstract a_2 a(String fileName, com.badlogic.gdx.c.f file, com.badlogic.gdx.a.c parameter);

	public abstract void b(String fileName, com.badlogic.gdx.c.f file, com.badlogic.gdx.a.c parameter);

	public abstract Object a(com.badlogic.gdx.a.f manager, String fileName, com.badlogic.gdx.c.f file, com.badlogic.gdx.a.c parameter);
}
