/*
 * Six fixed bullet kinds, each tying a name, a capacity, an index and the Bullet subclass to
 * build; getBulletClass and getCapacity hand the class and capacity to pooling code. The
 * constructor calls ObjectPool.getPool with each new constant during static initialisation, in
 * declaration order. values returns a fresh copy, so callers cannot change VALUES.
 */
package com.game.shooter.play.actor.bullet;

import com.a.a.b.a.actor.PooledType;
import com.a.a.b.actions.ObjectPool;

public final class BulletType implements PooledType {
    /**
     * Capacities run from 500 for common and speed bullets down to 1 for parent and bomb bullets.
     */
    public static final BulletType COMMON = new BulletType("common", 500, 0, CommonBullet.class);
    public static final BulletType TRACK = new BulletType("track", 50, 1, TrackBullet.class);
    public static final BulletType SPEED = new BulletType("speed", 500, 2, SpeedBullet.class);
    public static final BulletType PARENT = new BulletType("parent", 1, 3, ParentBullet.class);
    public static final BulletType LASER = new BulletType("laser", 20, 4, LaserBullet.class);
    public static final BulletType BOMB = new BulletType("bomb", 1, 5, BombBullet.class);

    private static final BulletType[] VALUES = { COMMON, TRACK, SPEED, PARENT, LASER, BOMB };
    String name;
    int capacity;
    int index;
    Class bulletClass;

    private BulletType(String name, int capacity, int index,
            Class bulletClass) {
        this.name = name;
        this.capacity = capacity;
        this.index = index;
        this.bulletClass = bulletClass;

        ObjectPool.getPool(this);
    }

    public static BulletType[] values() {
        int length = VALUES.length;

        BulletType[] copy = new BulletType[length];

        System.arraycopy(VALUES, 0, copy, 0, length);

        return copy;
    }

    @Override
    public final Class getBulletClass() {
        return this.bulletClass;
    }

    @Override
    public final int getCapacity() {
        return this.capacity;
    }
}
