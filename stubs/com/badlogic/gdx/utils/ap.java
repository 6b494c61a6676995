// Stand-in for part of libGDX: StreamUtils under its obfuscated name.
package com.badlogic.gdx.utils;

import java.io.Closeable;

public class ap {
	/** closeQuietly */
	public static void a(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception ignored) {
			}
		}
	}
}
