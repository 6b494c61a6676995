// Stand-in for part of libGDX: Sort (stable, in place).
package com.badlogic.gdx.utils;

import java.util.Comparator;

public class Sort {
	private static final Sort instance = new Sort();

	public static Sort instance() {
		return instance;
	}

	public void sort(a_2 array, Comparator comparator) {
		array.sort(comparator);
	}
}
