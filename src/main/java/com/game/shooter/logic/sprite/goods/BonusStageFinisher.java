/*
 * Final step of a pickup's sequence: casts the actor to BonusStage, runs the hero's collidesWith
 * on it, releases it and returns false.
 */
package com.game.shooter.logic.sprite.goods;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class BonusStageFinisher
	implements StepCallback
{
	BonusStageFinisher()
	{
	}

	@Override
	public final boolean step(float f, Actor actor)
	{
		BonusStage stage = (BonusStage)actor;
		EffectManager.getHero().collidesWith(stage);
		stage.release();
		return false;
	}
}
