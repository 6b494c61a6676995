// Stand-in for part of libGDX: Gdx, the static services the backend fills.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GLCommon;

public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GLCommon gl;
}
