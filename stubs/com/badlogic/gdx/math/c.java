// Stand-in for part of libGDX: Interpolation under its obfuscated name; the 35 predefined curves live here
// and are reached as Interpolation.X and c.X alike (one object each).
package com.badlogic.gdx.math;

public abstract class c {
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

	/** apply(alpha) */
	public abstract float a(float alpha);
}
