/*
 * Gives a pickup item its motion and collection. spawnPath or setGroup install a wandering motion
 * as currentGroup. spawnSequence queues a chain of delay, a RangeCollector check for the hero, a
 * MoveToTargetAction toward the hero, and the shared BonusStageFinisher. RangeCollector clears
 * currentGroup when the hero comes in range, so that is the motion it ends. setKind picks the
 * animation and fills the single hit box.
 */
package com.game.shooter.logic.sprite.goods;

import com.talvodor.game.GameMain;
import com.game.shooter.engine.scene.actions.BounceRotateAction;
import com.game.shooter.engine.scene.actions.DelegateAction;
import com.game.shooter.engine.scene.actions.MoveToTargetAction;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.game.core.ui.menu.fight.EffectManager;
import com.a.a.b.a.actor.GameActor;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.lang.reflect.Array;

public class BonusStage extends GameActor
{
	private static final String[] itemIds = new String[] { "jinbi06", "huoli02", "huoli03", "zhuanhuan05", "jiaxie04", "baoxian01",
			"jinbi06", "jinbi07", "jinbi08" };
	/**
	 * One BonusStageFinisher, built in the static block, serves every stage; it has no fields and
	 * works only on the actor passed to step.
	 */
	private static StepCallback finishAction;
	Action spawnGroup;

	Action currentGroup;
	int motionType;

	static
	{
		finishAction = new BonusStageFinisher();
	}

	public BonusStage()
	{
		// Array.newInstance(int.class, 1, 4) yields an int[1][4], whose one row setKind fills.
		hitBoxes = (int[][]) Array.newInstance(int.class, 1, 4);
	}

	public final void spawnPath(float delay, int kind)
	{
		motionType = kind;
		angle = MathUtils.a(0, 359);
		duration = 9.999999E06F;
		currentGroup =
			Actions.b(Actions.a(delay), BounceRotateAction.obtain(kind, angle, duration, GameMain.screenScale));

		a(currentGroup);
	}

	public final void spawnSequence(float delay, int range, int speed)
	{
		PlayerPlane hero = EffectManager.getHero();
		// wait, then fly towards the hero once it is in range, then get collected
		spawnGroup =
			Actions.a(
				Actions.a(delay),
				DelegateAction.obtain((StepCallback) new RangeCollector(hero, range)),
				MoveToTargetAction.obtain(hero, speed),
				DelegateAction.obtain((StepCallback) finishAction));

		a(spawnGroup);
	}

	public final void setGroup(Action group)
	{
		currentGroup = group;
		a(group);
	}

	@Override
	public final void setKind(int kind)
	{
		super.setKind(kind);
		// kind indexes itemIds, so it must be 0 to 8; kinds 0 and 6 share one animation.
		setAnimation(itemIds[kind], "g_0");
		hitBoxes[0][0] = -20;
		hitBoxes[0][1] = -20;
		hitBoxes[0][2] = 40;
		hitBoxes[0][3] = 40;
	}
}
