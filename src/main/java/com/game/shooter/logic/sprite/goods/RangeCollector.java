/*
 * Step callback for BonusStage.spawnSequence: it returns false while the hero is dead,
 * invulnerable or out of range. Once the hero is in range, it hands currentGroup to b, clears it
 * and returns true.
 */
package com.game.shooter.logic.sprite.goods;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class RangeCollector
	implements StepCallback
{
	private final PlayerPlane owner;
	private final int range;

	RangeCollector(PlayerPlane owner, int maxRange)
	{
		this.owner = owner;
		range = maxRange;
	}

	@Override
	public final boolean step(float f, Actor actor)
	{
		if (owner.getHealth() > 0 && !PlayerPlane.isInvulnerable())
		{
			// The test is inclusive: range 100 with dx 60 and dy 80 gives 10000, which passes.
			float dx = owner.t() - actor.t();
			float dy = owner.u() - actor.u();
			// a range of -1 means any distance
			if (range == -1 || dx * dx + dy * dy <= range * range)
			{
				BonusStage stage = (BonusStage)actor;
				stage.b(stage.currentGroup);
				stage.currentGroup = null;
				return true;
			}
		}
		return false;
	}
}
