/*
 * Step callback that kills the Monster it receives and returns true; shared as
 * Monster.updateAction.
 */
package com.game.shooter.logic.sprite.plane;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class MonsterUpdater
	implements StepCallback
{
	MonsterUpdater()
	{
	}

	@Override
	public final boolean step(float f, Actor actor)
	{
		((Monster)actor).kill();
		return true;
	}
}
