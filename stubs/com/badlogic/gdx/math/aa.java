// Stand-in for part of libGDX: MathUtils under its obfuscated name.
package com.badlogic.gdx.math;

public class aa {
	public static float c(float degrees) {
		return MathUtils.c(degrees);
	}

	public static float f(float degrees) {
		return MathUtils.f(degrees);
	}

	public static int c(int range) {
		return MathUtils.c(range);
	}

	public static int a(int start, int end) {
		return MathUtils.a(start, end);
	}
}
