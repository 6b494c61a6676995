// Stand-in for part of libGDX: Gdx under its obfuscated name; holds the same objects as Gdx.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GLCommon;

public class c_2 {
	public static Application a;
	public static Files c;
	public static GLCommon d;
	public static Graphics h;
	public static Input i;
}
