// Stand-in for part of libGDX: Disposable under its obfuscated name (a() dispose).
package com.badlogic.gdx.utils;

public interface h {
	void a();
}
