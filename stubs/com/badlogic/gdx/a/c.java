// Stand-in for part of libGDX: AssetLoaderParameters under its obfuscated name.
package com.badlogic.gdx.a;

public class c {
	public c() {
	}
}
