/*
 * Regular enemy plane built in setKind from Enemy and AnimationData records, which set health,
 * score, parts and, for the boomm texture, a HealthBar that follows the plane. onDeath plays the
 * sound and calls kill. kill reports to the EnemySpawner group, calls fireVolley and fireSpecial,
 * updates score and releases, and release hands the plane back to its group. The shared
 * updateAction lets an action sequence call kill.
 */
package com.game.shooter.logic.sprite.plane;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.prisavia.unlock.SoundManager;
import com.a.a.b.actions.AnimationData;
import com.a.a.b.actions.BulletPattern;
import com.a.a.b.actions.Enemy;
import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.Level;

public class Monster extends Plane
{
	protected static StepCallback updateAction;
	HealthBar healthBar = new HealthBar();
	byte state = 0;

	static
	{
		updateAction = new MonsterUpdater();
	}

	@Override
	public void onStart()
	{
		if (textureName.equals("booms"))
		{
			SoundManager.loopEffect("booms.ogg");
		}
		else
		{
			SoundManager.loopEffect("boomm.ogg");
		}
	}

	@Override
	public void onDeath()
	{
		slot = 0;
		snapshot();
		onStart();
		kill();
	}

	@Override
	public boolean release()
	{
		if (getGroup() != null)
		{
			getGroup().add(this);
		}
		EffectManager.updateChildren(drawable);
		healthBar.w();
		return super.release();
	}

	@Override
	public void updateEffectPosition()
	{
		super.updateEffectPosition();
		healthBar.c(t(), 50.0F + u());
	}

	public void onHit(Enemy enemy)
	{
		int code = enemy.getModel();
		// Model 14 passes both tests, so it gets the diaobao effect with its offset as well as the
		// diji06 effect.
		if (code == 8 || code == 13 || code == 14)
		{
			playEffect("diaobao");
			setOffset(2.0F, 4.0F);
		}

		if (code == 12 || code == 14)
		{
			EffectManager.spawnEffect("diji06", drawable, -24.0F, -8.0F, true);
		}
	}

	public void kill()
	{
		if (getGroup() != null)
		{
			getGroup().increment();
		}
		fireVolley();
		fireSpecial();
		GameState.incrementKills();
		GameState.addScore(getLevel());
		release();
		Level.advanceFrame();
	}

	@Override
	public void fireVolley()
	{
		// At bulletLevel 30, step is 5 and the split is {20, 5}; 20 plus twice 5 is 30 again.
		if (animNames == null)
		{
			emitParticles(new int[] { bulletLevel });
		}
		else
		{
			int step = bulletLevel / 6;
			emitParticles(new int[] { bulletLevel - step * 2, step });
		}
	}

	public void applyStats()
	{}

	public AnimationData getSpec()
	{
		return AnimationData.getEnemy(Enemy.get(kind).getModel());
	}

	@Override
	public final void c_()
	{
		super.c_();
		setGroup((EnemySpawner) null);
		drawable.b();
	}

	@Override
	public void setKind(int kind)
	{
		super.setKind(kind);
		invisible = false;
		state = 0;
		EffectManager.getEffectLayer().b(drawable);
		Enemy enemy = Enemy.get(kind);
		AnimationData data = getSpec();
		String pack = data.getKey();
		String alias = data.getAlias();

		if (alias != null)
		{
			setAnimation(pack, alias);
		}

		setHitBoxes(data.getBoxes());
		setTextureName(data.getName());
		setAnimNames(data.getLabels());

		if (enemy.isBoss())
		{
			f(1.2F);
			System.out.println("!!! BossShooters-- pack:" + pack + "; model:" + enemy.getModel() + "; shooter:" + enemy.getName());
		}

		String shooter = enemy.getName();
		if (shooter != null)
		{
			addParts(BulletPattern.findPatterns(shooter));
		}

		markFinished();
		setHealth(enemy.getHealth());
		setBombLevel(enemy.getDropKind());
		setBulletLevel(enemy.getGoodsCount());
		setLevel(enemy.getScore());
		applyStats();

		onHit(enemy);

		// maxHealth is taken after applyStats and onHit, so any change they make to health counts
		// toward the maximum that takeDamage divides by.
		maxHealth = health;

		if (textureName.equals("boomm"))
		{
			state = 1;
			healthBar.load();
			EffectManager.getRootLayer().b(healthBar);
			healthBar.c(t(), 60.0F + u());
		}
	}

	@Override
	public void takeDamage(int bulletPower)
	{
		super.takeDamage(bulletPower);
		// Multiplying before dividing keeps the percentage: 50 of 150 gives 33, not 0. maxHealth
		// must be nonzero here.
		healthBar.setPercent(100 * health / maxHealth);
	}
}
