// Stand-in for part of libGDX: Sort (real name).
package com.badlogic.gdx.utils;

import java.util.Comparator;

public class Sort extends ak {
	private static final Sort instance = new Sort();

	public static Sort instance() {
		return instance;
	}

	public void sort(a_2 array, Comparator comparator) {
		a(array, comparator);
	}
}
