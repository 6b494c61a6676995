/*
 * Defines the single pooled type GOODS, whose pool yields BonusStage instances and has capacity
 * 300.
 */
package com.game.shooter.logic.sprite.goods;

import com.a.a.b.actions.ObjectPool;
import com.a.a.b.a.actor.PooledType;

public final class GoodsType
	implements PooledType
{
	public static final GoodsType GOODS;
	private static final GoodsType[] ALL_TYPES;
	String name;
	int count;
	Class stageClass;

	static
	{
		GOODS = new GoodsType("goods", BonusStage.class);
		ALL_TYPES = (new GoodsType[] {
			GOODS
		});
	}

	private GoodsType(String name, Class stageClass)
	{
		this.name = name;
		count = 0;
		this.stageClass = stageClass;
		// name and stageClass are set before the instance goes to ObjectPool.getPool, which runs
		// while the static block builds GOODS.
		ObjectPool.getPool(this);
	}

	@Override
	public final Class getBulletClass()
	{
		return stageClass;
	}

	@Override
	public final int getCapacity()
	{
		return 300;
	}
}
