/*
 * Runs the bomb attack: startBoom sets the static boomActive flag, restarts boomTimer and pulls
 * three Bomber actors from the pool, placing each from a spawnPoints row. tickBoom advances the
 * shared timer. Each bomber's updateEffectPosition reads that timer to move from phase 0 to 1,
 * when parts attach, and then to 2, when parts detach and a heading is chosen. In phase 2 a bomber
 * strikes the first enemy it collides with and releases itself. stopBoom releases every bomber
 * still in bomberPool.
 */
package com.game.shooter.logic.sprite.plane;

import com.game.shooter.engine.scene.actions.PoolWaitAction;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.a.a.b.actions.BulletPattern;
import com.a.a.b.actions.Geometry;
import com.a.a.b.actions.Upgrade;
import com.game.core.ui.menu.fight.EffectManager;
import com.a.a.b.a.actor.GameActor;
import com.game.shooter.play.actor.bullet.Bullet;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

public class Bomber extends Plane
{
	/**
	 * Filled by startBoom so stopBoom can reach each live bomber.
	 */
	private static Array bomberPool = new Array(8);

	private static boolean boomActive = false;
	private static float boomTimer = 0f;
	private static int[][][] waveTable;
	private static int[][] spawnPoints;
	private static int[] spawnOffsetX;

	protected Group aimGroup;
	private int spawnX;
	private int spawnY;
	private int phase = 0;

	public Bomber()
	{
		this.hitBoxes = new int[][] {
			{ -42, -35, 850, 60 }
		};
	}

	public static void stopBoom()
	{
		if (boomActive)
		{
			boomActive = false;
			for (int i = bomberPool.c - 1; i >= 0; i--)
			{
				((Bomber) bomberPool.b(i)).release();
			}
		}
	}

	public static boolean isBoomActive()
	{
		return boomActive;
	}

	public static void tickBoom()
	{
		// At upgrade level 2 the limit is 6.4. The check runs before the timer grows, so the limit
		// is noticed one call later. It only clears boomActive and releases no bombers.
		if (boomTimer >= 5.0F + 0.7F * Upgrade.upgrades[5].getLevel())
		{
			boomActive = false;
		}
		boomTimer += StageManager.getStageTime();
	}

	public static void startBoom()
	{
		if (boomActive)
		{
			return;
		}
		boomActive = true;
		boomTimer = 0.0F;
		EffectManager.getHero().startInvincible();
		SoundManager.loopEffect("boom_user.ogg");

		final float shift = 240.0F - StageManager.getScreenStage(RenderLayer.SPRITE).t();

		Upgrade.upgrades[5].getLevel();

		// Only waveTable[5] is read, and only its first three entries, 0, 1 and 2. So the bombers
		// use spawnPoints {0,0}, {-150,60} and {150,60}.
		int[][] wave = waveTable[5];
		for (int pass = 0; pass <= 0; pass++)
		{
			// one bomber comes in from below, the other two from the left and right
			for (int index = 0; index < 3; index++)
			{
				Bomber bomber = (Bomber) GameActor.obtain(PlaneType.INSURANCE);
				int spawnIndex = wave[0][index];
				bomber.spawnX = spawnPoints[spawnIndex][0];
				bomber.spawnY = spawnPoints[spawnIndex][1];
				float pointX = spawnPoints[spawnIndex][0];
				float targetX = shift + bomber.spawnX;
				bomber.phase = 0;
				bomber.setKind(spawnIndex);
				if (index == 0)
				{
					bomber.c(targetX, 908.0F);
				}

				if (index == 1)
				{
					// The side bombers start 1000 either side of the first target, at 450 + spawnY
					// + 30, which is 540 for spawnY 60.
					bomber.c(shift + spawnPoints[0][0] + pointX - 1000.0F, 450 + bomber.spawnY + 30);
				}

				if (index == 2)
				{
					bomber.c(shift + spawnPoints[0][0] + pointX + 1000.0F, 450 + bomber.spawnY + 30);
				}

				if (bomber.aimGroup == null)
				{
					bomber.aimGroup = new Group();
					bomber.aimGroup.c(bomber.t(), bomber.u());
					EffectManager.getOverlayLayer().b(bomber.aimGroup);
				}

				EffectManager.spawnEffect("transforming5", bomber.aimGroup, 0f, -31, true);
				EffectManager.spawnEffect("transforming5", bomber.aimGroup, 0f, -31, true).g(-1f);

				System.out.println("!!! xxx: " + index + " " + pointX);

				bomber.setInvisible(true);
				// spawnY 0 gives dropY -400 and a duration of 400/300, about 1.33. spawnY 60 gives
				// -340 and about 1.13. The entry actions use 0.5 to 0.8 of this duration.
				int dropY = 508 + bomber.spawnY - 908;
				float duration = -dropY / 300.0F;

				bomber.d(2.0F, 2.0F);
				bomber.a(Actions.c(-1.0F, -1.0F, 0.7F * duration, Interpolation.t));

				if (index == 0)
				{
					bomber.a(Actions.a(0.0F, dropY, 0.5F * duration, Interpolation.t));
				}

				if (index == 1)
				{
					bomber.a(Actions.a(1000.0F, 0.0F, 0.8F * duration, Interpolation.t));
				}

				if (index == 2)
				{
					bomber.a(Actions.a(-1000.0F, 0.0F, duration * 0.8F, Interpolation.t));
				}

				bomber.attachParts();
				bomberPool.a(bomber);
				EffectManager.addPickup(bomber);
			}
		}
	}

	@Override
	public final boolean release()
	{
		EffectManager.updateChildren(aimGroup);
		aimGroup.w();
		aimGroup = null;
		bomberPool.c(this, true);
		return super.release();
	}

	@Override
	public final void updateEffectPosition()
	{
		int level = Upgrade.upgrades[5].getLevel();

		// Phase 1 starts one second in. Phase 2 starts at 4 + 0.7 per level, which is 5.4 at level
		// 2, 1.0 before tickBoom ends the boom.
		if (boomTimer >= 1f && phase <= 0)
		{
			phase = 1;
			attachParts();
		}

		switch (phase)
		{
			case 1:
				if (boomTimer >= 4.0F + 0.7F * level)
				{
					phase = 2;
					detachParts();

					Group backEffects = EffectManager.getBackEffects();
					int childCount = backEffects.C().c;
					float angle;
					// With no enemy in the back-effects group, the heading is 90 plus
					// spawnOffsetX[kind]. Otherwise one enemy is chosen and Geometry.angleDegrees
					// aims at it.
					if (childCount <= 0)
					{
						angle = 90 + spawnOffsetX[kind];
					}
					else
					{
						int childIndex = MathUtils.c(childCount - 1);
						Monster target = (Monster) backEffects.C().b(childIndex);
						angle = Geometry.angleDegrees(t(), u(), target.t(), target.u());
					}

					e(angle - 90.0F);
					a(Actions.b(
						Actions.a(1000.0F * MathUtils.c(angle), -(1000.0F * MathUtils.f(angle)), 1.0F, null),
						PoolWaitAction.obtain()));
				}
				break;
		}

		// Waits until the hero is controllable, hits only the first enemy it collides with, then
		// releases itself and breaks out of the loop.
		if (phase == 2 && EffectManager.getHero().isControllable())
		{
			SnapshotArray children = EffectManager.getBackEffects().C();
			for (int i = children.c - 1; i >= 0; i--)
			{
				Plane hit = (Plane) children.b(i);
				if (collidesWith(hit))
				{
					SoundManager.loopEffect("boomm.ogg");
					hit.takeDamage(500);

					if (hit.isAlive())
					{
						EffectManager.spawnEffect("boomm", EffectManager.getCrystalGroup(), hit.getCenterX(), hit.getCenterY(), false);
					}

					// splash damage to every other enemy within 300 pixels
					for (int j = children.c - 1; j >= 0; j--)
					{
						Plane other = (Plane) children.b(j);
						if (other != hit)
						{
							// Splash distance is measured from the bomber, not from the enemy that
							// was hit.
							int dx = (int) (other.t() - t());
							int dy = (int) (other.u() - u());
							if (dx * dx + dy * dy <= 90000)
							{
								other.takeDamage(500);
							}
						}
					}
					release();
					break;
				}
			}
		}

		// Bullets in the crystals group that touch the bomber are released in every phase.
		SnapshotArray bullets = EffectManager.getCrystals().C();
		for (int i = 0; i < bullets.c; i++)
		{
			Bullet bullet = (Bullet) bullets.b(i);
			if (collidesWith(bullet))
			{
				bullet.release();
			}
		}

		// The strike above releases the bomber, which leaves aimGroup null.
		if (aimGroup != null)
		{
			aimGroup.c(t(), u());
		}

		super.updateEffectPosition();
	}

	@Override
	public final void setKind(int kind)
	{
		super.setKind(kind);
		// Within this class, kind only selects the spawnOffsetX entry for the fallback heading.
		// Every bomber gets the same animation, baoxian patterns and attack 100.
		setAnimation("dijiall", "baoxianfeiji");
		addParts(BulletPattern.findPatterns("baoxian"));
		setAttack(100);
		playEffect("baoxian");
		effect.setLooping(false);
	}

	static
	{
		// spawnOffsetX has one entry per spawnPoints row, and both are indexed by the spawn index
		// that startBoom passes to setKind.
		spawnOffsetX = new int[] { 0, 30, -30, 30, 0, -30, 30, -30 };

		spawnPoints = (new int[][] {
			{ 0, 0 },
			{ -150, 60 },
			{ 150, 60 },
			{ -1700, 120 },
			{ 0, 1200 },
			{ 1700, 120 },
			{ -850, 180 },
			{ 850, 180 }
		});

		waveTable = (new int[][][] {
			{
				{ 0, 1, 2 }
			},
			{
				{ 0, 1, 2 }, { 4 }
			},
			{
				{ 0, 1, 2, 3, 5 }
			},
			{
				{ 0, 1, 2, 3, 5 }, { 4 }
			},
			{
				{ 0, 1, 2, 3, 5 }, { 6, 7 }
			},
			{
				{ 0, 1, 2, 3, 5 }, { 4, 6, 7 }
			}
		});
	}
}
