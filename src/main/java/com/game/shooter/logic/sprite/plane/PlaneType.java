/*
 * Pool registry of plane kinds. Each of the five constants registers itself through
 * ObjectPool.getPool while the class initialises, then reports which Plane subclass to build and
 * how large its pool is.
 */
package com.game.shooter.logic.sprite.plane;

import com.a.a.b.actions.ObjectPool;
import com.a.a.b.a.actor.PooledType;

public final class PlaneType implements PooledType {

	public static final PlaneType PLAYER = new PlaneType("主机", 1, 0, PlayerPlane.class);
	public static final PlaneType SOLDIER = new PlaneType("小兵", 50, 1, Monster.class);
	public static final PlaneType BOSS = new PlaneType("BOSS", 1, 2, BossEnemy.class);
	public static final PlaneType RESERVE = new PlaneType("僚机", 6, 3, Wing.class);
	public static final PlaneType INSURANCE = new PlaneType("保险飞机", 8, 4, Bomber.class);

	private static final PlaneType[] VALUES = { PlaneType.PLAYER, PlaneType.SOLDIER, PlaneType.BOSS, PlaneType.RESERVE, PlaneType.INSURANCE };
	int index;
	String name;
	int id;
	Class planeClass;

	private PlaneType(String name, int size, int index, Class clazz) {
		this.name = name;
		// id holds the size argument and is what getCapacity returns, e.g. 50 for SOLDIER and 1
		// for PLAYER or BOSS.
		this.id = size;
		this.index = index;
		this.planeClass = clazz;
		ObjectPool.getPool(this);
	}

	@Override
	public final Class getBulletClass() {
		return this.planeClass;
	}

	@Override
	public final int getCapacity() {
		return this.id;
	}

}
