// Stand-in for part of libGDX: LongMap under its obfuscated name.
package com.badlogic.gdx.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class u {
	/**
	 * This map keeps insertion order, unlike libGDX's LongMap, whose iteration order is
	 * unspecified.
	 */
	private final LinkedHashMap<Long, Object> map = new LinkedHashMap<>();

	/** put */
	public Object a(long key, Object value) {
		return map.put(key, value);
	}

	/** findKey(value, notFound) */
	public long a(Object value, int notFound) {
		for (Map.Entry<Long, Object> entry : map.entrySet())
			if (Objects.equals(entry.getValue(), value)) return entry.getKey();
		return notFound;
	}

	/** remove */
	public Object a(long key) {
		return map.remove(key);
	}
}
