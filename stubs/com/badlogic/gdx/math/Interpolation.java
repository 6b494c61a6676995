// Stand-in for part of libGDX: Interpolation (linear, fade, pow, sine, exp, circle, elastic, swing, bounce
// and their In/Out forms; the 35 predefined curves are its static fields, one object each).
package com.badlogic.gdx.math;

public class Interpolation {
	public static final Interpolation q = new Interpolation(0, 0), p = new Interpolation(1, 0),
			r = new Interpolation(2, 2), s = new Interpolation(3, 2), t = new Interpolation(4, 2),
			u = new Interpolation(2, 3), v = new Interpolation(3, 3), w = new Interpolation(4, 3),
			x = new Interpolation(2, 4), y = new Interpolation(3, 4), z = new Interpolation(4, 4),
			A = new Interpolation(2, 5), B = new Interpolation(3, 5), C = new Interpolation(4, 5),
			D = new Interpolation(5, 0), E = new Interpolation(6, 0), F = new Interpolation(7, 0),
			j = new Interpolation(8, 10), k = new Interpolation(9, 10), l = new Interpolation(10, 10),
			m = new Interpolation(8, 5), n = new Interpolation(9, 5), o = new Interpolation(10, 5),
			d = new Interpolation(11, 0), e = new Interpolation(12, 0), f = new Interpolation(13, 0),
			g = new Interpolation(14, 10), h = new Interpolation(15, 10), i = new Interpolation(16, 10),
			G = new Interpolation(17, 1.5f), H = new Interpolation(18, 2), I = new Interpolation(19, 2),
			a = new Interpolation(20, 0), b = new Interpolation(21, 0), c = new Interpolation(22, 0);

	private static final float[] WIDTHS = {0.68f, 0.34f, 0.2f, 0.15f}, HEIGHTS = {1, 0.26f, 0.11f, 0.03f};
	private final int kind;
	private final float power;

	Interpolation(int kind, float power) {
		this.kind = kind;
		this.power = power;
	}

	/** apply(alpha) */
	public float a(float a) {
		// The sine and elastic cases call Math.sin and Math.cos exactly, while libGDX's curves use
		// its MathUtils lookup tables, so these results can differ slightly in the low decimal
		// places.
		switch (kind) {
		case 0: return a;
		case 1: return Math.max(0, Math.min(1, a * a * a * (a * (a * 6 - 15) + 10)));
		case 2:
			if (a <= 0.5f) return pow(a * 2, power) / 2;
			return pow((a - 1) * 2, power) / (power % 2 == 0 ? -2 : 2) + 1;
		case 3: return pow(a, power);
		case 4: return pow(a - 1, power) * (power % 2 == 0 ? -1 : 1) + 1;
		case 5: return (1 - (float) Math.cos(a * Math.PI)) / 2;
		case 6: return 1 - (float) Math.cos(a * Math.PI / 2);
		case 7: return (float) Math.sin(a * Math.PI / 2);
		case 8: case 9: case 10: {
			float min = pow(2, -power), scale = 1 / (1 - min);
			if (kind == 9) return (pow(2, power * (a - 1)) - min) * scale;
			if (kind == 10) return 1 - (pow(2, -power * a) - min) * scale;
			if (a <= 0.5f) return (pow(2, power * (a * 2 - 1)) - min) * scale / 2;
			return (2 - (pow(2, -power * (a * 2 - 1)) - min) * scale) / 2;
		}
		case 11:
			if (a <= 0.5f) {
				a *= 2;
				return (1 - (float) Math.sqrt(1 - a * a)) / 2;
			}
			a = (a - 1) * 2;
			return ((float) Math.sqrt(1 - a * a) + 1) / 2;
		case 12: return 1 - (float) Math.sqrt(1 - a * a);
		case 13: return (float) Math.sqrt(1 - (a - 1) * (a - 1));
		case 14:
			if (a <= 0.5f) return elastic(a * 2) / 2;
			return 1 - elastic((1 - a) * 2) / 2;
		case 15: return elastic(a);
		case 16: return 1 - elastic(1 - a);
		case 17: {
			float s = power * 2;
			if (a <= 0.5f) {
				a *= 2;
				return a * a * ((s + 1) * a - s) / 2;
			}
			a = (a - 1) * 2;
			return a * a * ((s + 1) * a + s) / 2 + 1;
		}
		case 18: return a * a * ((power + 1) * a - power);
		case 19: a--; return a * a * ((power + 1) * a + power) + 1;
		case 20:
			if (a <= 0.5f) return (1 - bounceInOut(1 - a * 2)) / 2;
			return bounceInOut(a * 2 - 1) / 2 + 0.5f;
		case 21: return 1 - bounceOut(1 - a);
		default: return bounceOut(a);
		}
	}

	private float elastic(float a) {
		return pow(2, power * (a - 1)) * (float) Math.sin(a * 20) * 1.0955f;
	}

	private static float bounceInOut(float a) {
		float test = a + WIDTHS[0] / 2;
		return test < WIDTHS[0] ? test / (WIDTHS[0] / 2) - 1 : bounceOut(a);
	}

	private static float bounceOut(float a) {
		if (a == 1) return 1;
		a += WIDTHS[0] / 2;
		float width = 0, height = 0;
		for (int i = 0; i < WIDTHS.length; i++) {
			width = WIDTHS[i];
			if (a <= width) {
				height = HEIGHTS[i];
				break;
			}
			a -= width;
		}
		a /= width;
		float z = 4 / width * height * a;
		return 1 - (z - z * a) * width;
	}

	private static float pow(float a, float b) {
		return (float) Math.pow(a, b);
	}
}
