// Stand-in for part of libGDX: Sort under its obfuscated name (stable, in place).
package com.badlogic.gdx.utils;

import java.util.Comparator;

public class ak {
	/** instance */
	public static ak a() {
		return Sort.instance();
	}

	/** sort(array, comparator) */
	public void a(a_2 array, Comparator comparator) {
		array.sort(comparator);
	}
}
