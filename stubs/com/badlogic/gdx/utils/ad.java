// Stand-in for part of libGDX: Pool under its obfuscated name (b max; b() obtain, d_() newObject, a() free).
package com.badlogic.gdx.utils;

public abstract class ad {
	public final int b;
	private final a_2 free;

	public ad() {
		this(16, Integer.MAX_VALUE);
	}

	public ad(int initialCapacity, int max) {
		free = new a_2(false, initialCapacity, Object.class);
		b = max;
	}

	/** newObject */
	protected abstract Object d_();

	/** obtain */
	public Object b() {
		return free.c == 0 ? d_() : free.c(free.c - 1);
	}

	public Object obtain() {
		return b();
	}

	/** free: keeps the object up to max and resets a Poolable */
	public void a(Object object) {
		if (object == null) throw new IllegalArgumentException("object cannot be null.");
		if (free.c < b) free.a(object);
		if (object instanceof ae) ((ae) object).c_();
	}

	/** getFree */
	public int d() {
		return free.c;
	}
}
