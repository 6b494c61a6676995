// Stand-in for part of libGDX: ShortArray.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class ShortArray {
	public short[] items = new short[16];
	public int size;

	public void add(short value) {
		if (size == items.length) items = Arrays.copyOf(items, size * 7 / 4 + 8);
		items[size++] = value;
	}
}
