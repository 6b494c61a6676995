/*
 * Keeps one reusable-object pool per class in a static registry, creating a pool on first request
 * and returning that same one afterwards whatever capacity or tracking arguments later calls pass.
 * New objects come from the class's no-arg constructor, and a tracking pool remembers the objects
 * it creates or hands out so freeAll can return them all at once. Each obtain records the lowest
 * free count seen, which writeInfoFile writes per class.
 */
package com.a.a.b.actions;

import com.a.a.b.a.actor.PooledType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.a_2;

import java.lang.reflect.Constructor;
import java.util.Iterator;

public final class ObjectPool extends com.badlogic.gdx.utils.ad {
	private static final com.badlogic.gdx.utils.x pools = new com.badlogic.gdx.utils.x();
	private boolean trackObjects = true;
	private final Class type;
	private int minFree = 0;
	a_2 tracked = new a_2();

	public static void freeAll() {
		Iterator iterator = pools.d().iterator();

		while (iterator.hasNext()) {
			ObjectPool pool = (ObjectPool) iterator.next();
			a_2 list = pool.tracked;

			// The index runs from list.c - 1 down to 0, which keeps unvisited indexes valid if a()
			// shrinks the list while looping.
			for (int i = list.c - 1; i >= 0; i--) {
				pool.a(list.b(i));
			}
		}
	}

	public static void writeInfoFile() {
		com.badlogic.gdx.c.f file = Gdx.files.c("GPoolInfo.txt");
		com.badlogic.gdx.utils.ac keySet = pools.d();
		file.a("\r\n_________GPool__________\r\n\r\n", false);

		Iterator iterator = keySet.iterator();
		while (iterator.hasNext()) {
			ObjectPool pool = (ObjectPool) iterator.next();
			Class cls = (Class) pools.b(pool);
			// Each line reads as the class name, then "  ___  ", then minFree, " / " and pool.b.
			String line = String.valueOf(cls.getName()) + "  ___  " + pool.minFree + " / " + pool.b + "\r\n";
			file.a(line, true);
		}
	}

	public static ObjectPool getPool(PooledType pooledType) {
		return getPool(pooledType.getBulletClass(), pooledType.getCapacity(), false);
	}

	public static ObjectPool getPool(Class clazz, int initialCapacity) {
		return getPool(clazz, initialCapacity, false);
	}

	/**
	 * Both shorter overloads pass false, so tracking applies only when the first request for a
	 * class comes through this one.
	 */
	public static ObjectPool getPool(Class clazz, int initialCapacity, boolean tracking) {
		ObjectPool pool = (ObjectPool) pools.c(clazz);
		if (pool == null) {
			System.err.println("Get GPool Is Null _______  " + clazz.getName());
			pool = new ObjectPool(clazz, initialCapacity, tracking);
			pools.a(clazz, pool);
		}

		return pool;
	}

	private ObjectPool(Class clazz, int initialCapacity, boolean tracking) {
		super(initialCapacity, initialCapacity);
		minFree = initialCapacity;
		type = clazz;
		trackObjects = tracking;
		pools.a(clazz, this);

		// pre-fill the pool with half of its capacity
		for (int i = 0; i < initialCapacity / 2; i++) {
			// Each pre-filled object is created by d_() and passed through a(), the same path a
			// returned object takes.
			a(d_());
		}

	}

	private void track(Object obj) {
		if (trackObjects) {
			tracked.a(obj);
		}

	}

	@Override
	public final void a(Object object) {
		// Actors get c() and d() called before they re-enter the pool.
		if (object instanceof Actor) {
			Actor actor = (Actor) object;
			actor.c();
			actor.d();
		}

		super.a(object);
		tracked.c(object, true);
	}

	@Override
	protected final Object d_() {
		Object obj;
		// newInstance also fails for a non-public constructor or one that throws; the fallback
		// then tries the public, then the declared no-arg constructor, forcing access on the
		// latter. A missing constructor becomes a RuntimeException and a failing call a
		// GdxRuntimeException.
		try {
			obj = type.newInstance();
			track(obj);
		} catch (Exception e) {
			Constructor ctor;
			try {
				ctor = type.getConstructor();
			} catch (Exception noPublicConstructor) {
				try {
					ctor = type.getDeclaredConstructor();
					ctor.setAccessible(true);
				} catch (NoSuchMethodException noSuchMethodException) {
					throw new RuntimeException("Class cannot be created (missing no-arg constructor): " + this.type.getName());
				}
			}
			try {
				obj = ctor.newInstance();
				track(obj);
			} catch (Exception instantiationError) {
				throw new GdxRuntimeException("Unable to create new instance: " + this.type.getName(), instantiationError);
			}
		}
		return obj;
	}

	@Override
	public final Object b() {
		int free = d();
		if (free == 0) {
			// An empty pool is only logged here, not refused.
			System.err.println("obtain  _______  " + type.getName());
		}

		// minFree ends up as the lowest free count seen at obtain time, starting from the initial
		// capacity. writeInfoFile reports this value.
		minFree = Math.min(free, minFree);
		Object obj = super.b();
		// d_() already tracked an object it created for an empty pool.
		if (free > 0) {
			track(obj);
		}
		return obj;
	}
}
