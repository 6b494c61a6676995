// Stand-in for part of libGDX: Pool.Poolable under its obfuscated name (c_() reset).
package com.badlogic.gdx.utils;

public interface ae {
	void c_();
}
