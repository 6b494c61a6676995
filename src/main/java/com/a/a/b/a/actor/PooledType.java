/*
 * Key that GameActor.obtain passes to ObjectPool.getPool; supplies a class and a capacity.
 */
package com.a.a.b.a.actor;

public interface PooledType
{
	public Class getBulletClass();

	public int getCapacity();
}
