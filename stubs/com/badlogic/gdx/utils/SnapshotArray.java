// Stand-in for part of libGDX: SnapshotArray; e() begin hands out the backing array (typed as given to the
// constructor), f() end; changes made between them go to a copy.
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class SnapshotArray extends a_2 {
	private Object[] snapshot;
	private int snapshots;

	public SnapshotArray(Class type) {
		super(true, 16, type);
	}

	/** begin */
	public Object[] e() {
		modified();
		snapshot = a;
		snapshots++;
		return a;
	}

	/** end */
	public void f() {
		if (--snapshots <= 0) {
			snapshots = 0;
			snapshot = null;
		}
	}

	@Override
	void modified() {
		if (snapshot != null && snapshot == a) a = Arrays.copyOf(a, a.length);
	}
}
