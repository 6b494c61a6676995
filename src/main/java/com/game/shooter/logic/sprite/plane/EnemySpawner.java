/*
 * Groups a wave of planes from one ScriptEntry. spawn obtains, registers and places entry.getNum()
 * planes, giving each the entry's scripted action after a delay of getWaitTime() times its index.
 * Monster.kill calls increment, and Monster.release calls add.
 */
package com.game.shooter.logic.sprite.plane;

import com.a.a.b.actions.GameAssets;
import com.a.a.b.actions.ScriptEntry;
import com.game.core.ui.menu.fight.EffectManager;
import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

public final class EnemySpawner
{
	private int count;
	private int activeCount;
	private final Array children = new Array(true, 4);

	public EnemySpawner()
	{
	}

	public final void increment()
	{
		activeCount++;
	}

	public final void add(Plane plane)
	{
		children.c(plane, true);
	}

	public final void spawn(PlaneType type, ScriptEntry entry)
	{
		count = entry.getNum();
		for (int i = 0; i < count; i++)
		{
			Plane plane = (Plane) GameActor.obtain(type);
			EffectManager.addPickup(plane);
			plane.setGroup(this);
			plane.setKind(entry.getModel());
			children.a(plane);

			// Example: x 100 and offX 20 at i 2 gives 1.3076923 times 140, about 183.1; y adds
			// offY times i without scaling.
			plane.c(1.3076923F * (entry.getX() + entry.getOffX() * i), entry.getY() + entry.getOffY() * i);

			Action action = GameAssets.getAction(entry.getAction());
			plane.a(Actions.b(Actions.a(entry.getWaitTime() * i), action));
		}

	}
}
