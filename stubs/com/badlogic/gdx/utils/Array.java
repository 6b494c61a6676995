// Stand-in for part of libGDX: Array (real name; same members as a_2 plus the real-named ones the code calls).
package com.badlogic.gdx.utils;

public class Array extends a_2 {
	public Array() {
	}

	public Array(int capacity) {
		this(true, capacity);
	}

	public Array(boolean ordered, int capacity) {
		super(ordered, capacity, Object.class);
	}

	public void add(Object value) {
		a(value);
	}

	public Object[] toArray(Class type) {
		return a(type);
	}

	/** contains(value, identity) */
	public boolean a(Object value, boolean identity) {
		for (int i = 0; i < c; i++)
			if (identity ? a[i] == value : value == null ? a[i] == null : value.equals(a[i])) return true;
		return false;
	}
}
