// Stand-in for part of libGDX: MathUtils (degrees trigonometry, random numbers).
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	public static Random random = new Random();

	/** cosDeg */
	public static float c(float degrees) {
		// Exact Math.cos here, unlike libGDX, which reads a lookup table.
		return (float) Math.cos(Math.toRadians(degrees));
	}

	/** sinDeg */
	public static float f(float degrees) {
		return (float) Math.sin(Math.toRadians(degrees));
	}

	/** random(range): 0..range inclusive */
	public static int c(int range) {
		return random.nextInt(range + 1);
	}

	/** random(start, end): inclusive */
	public static int a(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	/** random(start, end) */
	public static float a(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}
}
