// Stand-in for part of libGDX: Array under its obfuscated name (a items, c size, b ordered); the backing
// array has the element type given to the constructor.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.MathUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class a_2 implements Iterable {
	public Object[] a;
	public int c;
	public boolean b;

	public a_2() {
		this(true, 16, Object.class);
	}

	public a_2(boolean ordered, int capacity, Class type) {
		b = ordered;
		a = (Object[]) java.lang.reflect.Array.newInstance(type, capacity);
	}

	/** Called before every change; SnapshotArray copies its items here. */
	void modified() {
	}

	/** add */
	public void a(Object value) {
		modified();
		if (c == a.length) a = Arrays.copyOf(a, Math.max(8, c * 7 / 4));
		a[c++] = value;
	}

	/** get */
	public Object b(int index) {
		if (index >= c) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + c);
		return a[index];
	}

	/** removeIndex */
	public Object c(int index) {
		Object value = b(index);
		modified();
		c--;
		if (b) System.arraycopy(a, index + 1, a, index, c - index);
		else a[index] = a[c];
		a[c] = null;
		return value;
	}

	/** removeValue(value, identity) */
	public boolean c(Object value, boolean identity) {
		for (int i = 0; i < c; i++)
			if (identity ? a[i] == value : value == null ? a[i] == null : value.equals(a[i])) {
				c(i);
				return true;
			}
		return false;
	}

	/** clear */
	public void a() {
		modified();
		Arrays.fill(a, 0, c, null);
		c = 0;
	}

	/** shuffle */
	public void d() {
		modified();
		for (int i = c - 1; i >= 0; i--) {
			int ii = MathUtils.c(i);
			Object temp = a[i];
			a[i] = a[ii];
			a[ii] = temp;
		}
	}

	/** toArray(type) */
	public Object[] a(Class type) {
		Object[] result = (Object[]) java.lang.reflect.Array.newInstance(type, c);
		System.arraycopy(a, 0, result, 0, c);
		return result;
	}

	void sort(java.util.Comparator comparator) {
		modified();
		Arrays.sort(a, 0, c, comparator);
	}

	@Override
	public Iterator iterator() {
		// Each call makes a new iterator that has no remove, so calling remove throws
		// UnsupportedOperationException, whereas libGDX's Array reuses its iterators and supports
		// remove.
		return new Iterator() {
			int index;

			public boolean hasNext() {
				return index < c;
			}

			public Object next() {
				if (index >= c) throw new NoSuchElementException();
				return a[index++];
			}
		};
	}
}
