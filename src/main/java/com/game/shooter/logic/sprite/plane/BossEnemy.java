/*
 * Boss variant of Monster. setKind registers it with GameState.setBoss, saves the spec's hit boxes
 * and adds a spawner group that follows it, and changeAI swaps the scripted action held in
 * aiGroup. Hits spawn hurt effects as health crosses sevenths of the maximum. onDeath unregisters
 * the boss and plays a fade and shake. The DelegateAction around Monster.updateAction then calls
 * kill, and the resulting release tears down aiGroup and spawner.
 */
package com.game.shooter.logic.sprite.plane;

import com.game.shooter.engine.widget.anim.Animator;
import com.game.shooter.engine.scene.actions.DelegateAction;
import com.game.shooter.engine.scene.actions.PoolWaitAction;
import com.game.shooter.engine.scene.actions.ShakeAction;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.a.a.b.actions.AnimationData;
import com.a.a.b.actions.Enemy;
import com.a.a.b.actions.GameAssets;
import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.play.actor.bullet.BlendGroup;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

public class BossEnemy extends Monster
{
	float cooldown;
	Action aiGroup;
	int[][] savedBounds;
	BlendGroup spawner = new BlendGroup();
	int lastHit;

	@Override
	public final void snapshot()
	{
		EffectManager.spawnEffect("bossdeath", EffectManager.getCrystalGroup(), t(), u(), false);
	}

	@Override
	public final void onStart()
	{
		SoundManager.loopEffect("booml.ogg");
	}

	@Override
	public final void onDeath()
	{
		EffectManager.clearCrystals();
		aiGroup = null;
		c();
		slot = 0;
		snapshot();
		SoundManager.loopEffect("booml.ogg");
		// Unregisters what setKind registered with setBoss(this).
		GameState.setBoss(null);

		c(0.5F, 0.5F, 0.5F, 1.0F);
		a(Actions.a(
			Actions.a(
				Actions.b(10F, 2.6F, null),
				Actions.d(0.8F, 0.8F, 2.6F, null)),
			ShakeAction.obtain(new RenderLayer[] { RenderLayer.SPRITE }),
			DelegateAction.obtain((StepCallback) Monster.updateAction),
			PoolWaitAction.obtain()));
		EffectManager.pulseBackground();
	}

	@Override
	public final boolean release()
	{
		// aiGroup may already be null after onDeath, healthAtMost or a fresh setKind, so it is
		// passed to b only when set.
		if (aiGroup != null)
		{
			b(aiGroup);
			aiGroup = null;
		}
		SnapshotArray children = spawner.C();
		for (int i = children.c - 1; i >= 0; i--)
		{
			((Animator) children.b(i)).E();
		}
		spawner.w();
		return super.release();
	}

	@Override
	public final void updateEffectPosition()
	{
		super.updateEffectPosition();
		spawner.c(t(), u());
	}

	@Override
	public final void onHit(Enemy enemy)
	{

	}

	@Override
	public final void kill()
	{
		super.kill();
		SoundManager.loopEffect("booml.ogg");
	}

	@Override
	public final void fireVolley()
	{
		// Weights 1, 2 and 3 on the three counts add back to bulletLevel: at 24, small is 2 and
		// large is 3, leaving 12, and 12 + 3*2 + 2*3 = 24.
		int small = bulletLevel / 12;
		int large = bulletLevel / 8;
		emitParticles(new int[] { bulletLevel - large * 2 - small * 3, large, small });
	}

	@Override
	public final AnimationData getSpec()
	{
		return AnimationData.getBoss(Enemy.get(kind).getModel());
	}

	public final int getPhaseHp()
	{
		return lastHit;
	}

	@Override
	public final boolean healthAtMost(int remaining)
	{
		boolean died = super.healthAtMost(remaining);
		// lastHit, read by getPhaseHp, records only positive arguments. When super.healthAtMost
		// returns true, the boss also drops its AI, detaches parts and clears crystals.
		if (remaining > 0)
		{
			lastHit = remaining;
			if (died)
			{
				EffectManager.spawnEffect("boomm", EffectManager.getCrystalGroup(), t(), u(), false);
				SoundManager.loopEffect("boomm.ogg");
				emitEffect(1);
				if (aiGroup != null)
				{
					b(aiGroup);
					aiGroup = null;
				}
				detachParts();
				EffectManager.clearCrystals();
			}
		}
		return died;
	}

	@Override
	public final void setKind(int kind)
	{
		super.setKind(kind);
		aiGroup = null;
		GameState.setBoss(this);
		cooldown = 20.0F;
		// savedBounds is what changeAI restores into hitBoxes before it replaces a running AI.
		savedBounds = getSpec().getHitBoxes();
		EffectManager.getEffectLayer().b(spawner);
		lastHit = 0;
	}

	@Override
	public final void takeDamage(int bulletPower)
	{
		// show a hurt effect each time health drops below another seventh of the maximum
		for (int stage = 1; stage <= 5; stage++)
		{
			// Example, with maxHealth 700 and health 320 taking 50: thresholds 100 and 200 are not
			// crossed, but 300 is, so one hurt effect spawns. At 400 the loop ends, since health
			// is below it. A hit that crosses several thresholds spawns one effect for each, and
			// 6/7 is never checked.
			int threshold = maxHealth * stage / 7;
			if (health < threshold)
			{
				break;
			}

			if (health >= threshold && health - bulletPower < threshold)
			{
				int offsetX = MathUtils.a(-50, 50);
				int offsetY = MathUtils.a(-50, 50);
				EffectManager.spawnEffect("hurt", spawner, offsetX, offsetY, true);
			}
		}

		super.takeDamage(bulletPower);
	}

	public final void changeAI(String aiName)
	{
		if (aiGroup != null)
		{
			// hitBoxes is restored only when an earlier AI was running.
			hitBoxes = savedBounds;
			b(aiGroup);
		}

		detachParts();
		System.out.println("!!! changeAI: " + aiName);
		aiGroup = GameAssets.getAction(aiName);
		a(aiGroup);
	}
}
