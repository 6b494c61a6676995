// Stand-in for part of libGDX: ObjectMap.Values under its obfuscated name.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class ac implements Iterable {
	private final ArrayList values;

	ac(ArrayList values) {
		this.values = values;
	}

	@Override
	public Iterator iterator() {
		return values.iterator();
	}
}
