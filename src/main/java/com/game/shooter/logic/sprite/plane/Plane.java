/*
 * Base actor for the player, its wings and other plane kinds. It owns a BlendGroup drawable, feeds
 * t() and u() to that drawable every frame, and clears a short hit tint. It also drops pooled
 * BonusStage items around itself, sized by the levels set through the setters.
 */
package com.game.shooter.logic.sprite.plane;

import com.game.shooter.engine.widget.anim.Animator;
import com.a.a.b.a.actor.GameActor;
import com.game.shooter.play.actor.bullet.BlendGroup;
import com.game.shooter.logic.sprite.goods.BonusStage;
import com.game.shooter.logic.sprite.goods.GoodsType;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

public abstract class Plane extends GameActor {

	/**
	 * Frames left before the hit tint is cleared. flashHit only restarts it once it is back at 0,
	 * and it only counts down while slot is negative.
	 */
	private int hitFlashTimer;
	protected int bombLevel;
	protected int bulletLevel;
	protected EnemySpawner group;
	protected int level;

	public Plane() {
		this.drawable = new BlendGroup();
	}

	@Override
	public boolean release() {
		SnapshotArray anims = drawable.C();
		// Walks from the end so indexes stay valid if an animator leaves the array during E().
		// Every child must be an Animator or the cast fails.
		for (int i = anims.c - 1; i >= 0; --i) {
			Animator anim = (Animator) anims.b(i);
			anim.E();
		}
		return super.release();
	}

	@Override
	public void updateEffectPosition() {
		super.updateEffectPosition();
		if (slot < 0) {
			if (hitFlashTimer > 0) {
				--hitFlashTimer;
			} else {
				c(1f, 1f, 1f, 1f);
			}
		}
		drawable.c(t(), u());
	}

	public final void setGroup(EnemySpawner group) {
		this.group = group;
	}

	public void fireVolley() {
		emitParticles(new int[] { bulletLevel });
	}

	public final void fireSpecial() {
		emitEffect(bombLevel);
	}

	public final EnemySpawner getGroup() {
		return group;
	}

	public final int getLevel() {
		return level;
	}

	public final void onHit() {
		flashHit(true);
	}

	/**
	 * Index i of quantities spawns quantities[i] items of kind i + 6, so fireVolley's single entry
	 * yields kind-6 items. An empty array or zero counts spawn nothing.
	 */
	public final void emitParticles(int[] quantities) {
		float halfWidth = Math.min(s(), h()) / 4;
		// Integer division, then clamped to 10..30: bulletLevel 50 gives 15, bulletLevel 0 gives
		// 10, and 100 or more gives 30.
		int speed = Math.max(Math.min((bulletLevel * 3) / 10, 30), 10);
		for (int i = 0; i < quantities.length; ++i) {
			int kind = i + 6;
			for (int j = 0; j < quantities[i]; ++j) {
				BonusStage particle = (BonusStage) GameActor.obtain(GoodsType.GOODS);
				particle.setKind(kind);
				particle.spawnPath(0.0F, 100);
				particle.spawnSequence(MathUtils.a(10, speed) / 10.0F, -1, 1200);
				particle.j(t() + MathUtils.a(-halfWidth, halfWidth));
				particle.k(u() + MathUtils.a(-halfWidth, halfWidth));
				EffectManager.addEffect(particle);
			}
		}
	}

	public final void flashHit(boolean sound) {
		if (sound) {
			EffectManager.spawnEffect("hited", EffectManager.getCrystalGroup(), this.centerX, this.centerY, false, true);
		}
		if (hitFlashTimer == 0) {
			c(1f, 0.5f, 0.5f, 1f);
			hitFlashTimer = 2;
		}
	}

	public void setFlashing(boolean flash) {
		if (flash) {
			a(Actions.a(10, Actions.b(Actions.a(0.5F, 0.25F, null), Actions.a(1.0F, 0.25F, null))));
		}
	}

	public final void emitEffect(int type) {
		// -1 spawns nothing. Kinds 1 and 2 pass 150 as the second spawnSequence argument, and
		// every other kind passes -1.
		if (type != -1) {
			BonusStage effect = (BonusStage) GameActor.obtain(GoodsType.GOODS);
			effect.setKind(type);
			effect.spawnPath(0.0F, 100);
			effect.c(t(), u());
			EffectManager.addEffect(effect);
			switch (type) {
			case 1:
			case 2:
				effect.spawnSequence(1.0F, 150, 1000);
				break;
			default:
				effect.spawnSequence(1.0F, -1, 1000);
				break;
			}
		}
	}

	public final void setBulletLevel(int v) {
		bulletLevel = v;
	}

	public final void setBombLevel(int v) {
		bombLevel = v;
	}

	public final void setLevel(int v) {
		level = v;
	}
}
