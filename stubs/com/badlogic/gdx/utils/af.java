// Stand-in for part of libGDX: Pools under its obfuscated name (one reflection pool per class).
package com.badlogic.gdx.utils;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class af {
	private static final HashMap<Class, ad> pools = new HashMap<>();

	/** get(type) */
	public static ad a(final Class type) {
		ad pool = pools.get(type);
		if (pool == null) {
			pool = new ad(4, 100) {
				@Override
				protected Object d_() {
					try {
						Constructor constructor = type.getDeclaredConstructor();
						constructor.setAccessible(true);
						return constructor.newInstance();
					} catch (Exception ex) {
						throw new GdxRuntimeException("Unable to create new instance: " + type.getName(), ex);
					}
				}
			};
			pools.put(type, pool);
		}
		return pool;
	}

	/** free(object) */
	public static void a(Object object) {
		// This creates a pool for a type it has not seen yet, whereas libGDX's Pools.free ignores
		// objects whose type has no pool.
		a(object.getClass()).a(object);
	}
}
