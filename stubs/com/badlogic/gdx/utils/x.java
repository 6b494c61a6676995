// Stand-in for part of libGDX: ObjectMap under its obfuscated name (insertion-ordered; keys/values are
// iterated over a copy, so the map may change meanwhile).
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class x {
	/**
	 * This map keeps insertion order, whereas libGDX's ObjectMap has none.
	 */
	private final LinkedHashMap map = new LinkedHashMap();

	/** put */
	public Object a(Object key, Object value) {
		// A null key is stored here, whereas libGDX's ObjectMap.put throws
		// IllegalArgumentException for a null key.
		return map.put(key, value);
	}

	/** get */
	public Object c(Object key) {
		return map.get(key);
	}

	/** containsKey */
	public boolean a(Object key) {
		return map.containsKey(key);
	}

	/** remove */
	public Object d(Object key) {
		return map.remove(key);
	}

	/** clear */
	public void a() {
		map.clear();
	}

	/** keys */
	public Keys c() {
		return new Keys(new ArrayList(map.keySet()));
	}

	/** values */
	public ac d() {
		return new ac(new ArrayList(map.values()));
	}

	/** findKey(value) */
	public Object b(Object value) {
		for (Object entry : map.entrySet())
			if (Objects.equals(((Map.Entry) entry).getValue(), value)) return ((Map.Entry) entry).getKey();
		return null;
	}

	public static class Keys implements Iterable {
		private final ArrayList keys;

		Keys(ArrayList keys) {
			this.keys = keys;
		}

		@Override
		public Iterator iterator() {
			return keys.iterator();
		}

		/** toArray */
		public a_2 b() {
			a_2 array = new a_2(true, keys.size(), Object.class);
			for (Object key : keys) array.a(key);
			return array;
		}
	}
}
