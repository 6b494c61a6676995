/*
 * Represents one emitter point on a GameActor, sitting at an offset from the actor and tied to a
 * BulletPattern. attach() first calls detach(), which removes the previous link from the actor
 * and, for laser patterns, releases the kept bullet. It then asks the pattern for a new
 * SpiralEmitAction and hands it to the actor. playAt fires a bullet from the part's current world
 * position. tick spawns the part's named effect at most once per 0.05 s of stage time. getAngle
 * aims from the part toward the hero plane. Instances come from a shared static ObjectPool.
 */
package com.a.a.b.a.actor;

import com.game.shooter.engine.scene.actions.SpiralEmitAction;
import com.prisavia.unlock.StageManager;
import com.game.shooter.play.actor.bullet.BlendGroup;
import com.game.shooter.play.actor.bullet.Bullet;
import com.game.shooter.play.actor.bullet.BulletType;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.a.a.b.actions.BulletPattern;
import com.a.a.b.actions.Geometry;
import com.a.a.b.actions.ObjectPool;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.utils.ae;

/**
 * 动态对象的部件。
 */
public class ActorPart
	implements
		ae
{

	/**
	 * Shared by every ActorPart; obtain() and returnToPool() are the only places that use it.
	 */
	static ObjectPool pool = ObjectPool.getPool(ActorPart.class, 150, false);

	/**
	 * 部件所属actor。
	 */
	protected GameActor actor;
	/**
	 * 部件所属的发射集合。
	 */
	protected BulletPattern owner;
	/**
	 * 部件的水平偏移。
	 */
	protected float offsetX;
	/**
	 * 部件的竖直偏移。
	 */
	protected float offsetY;
	/**
	 * 部件特效名。
	 */
	protected String text;
	/**
	 * 粒子效果的计时器。
	 * <p>
	 * 降低产生粒子的频率。
	 */
	protected float timer;
	/**
	 * 由发射集合为部件创建的动作。
	 */
	protected SpiralEmitAction link;
	/**
	 * 用于模拟激光象的对象
	 */
	protected Bullet effectHandle;

	public static ActorPart obtain()
	{
		return (ActorPart) pool.b();
	}

	public final void setOffsetX(float offsetX)
	{
		this.offsetX = offsetX;
	}

	/**
	 * A laser keeps its existing bullet between calls; every other type takes a new pooled bullet
	 * each time. Integer division: attack 50 with attackPercent 40 gives 20.
	 */
	public final void playAt(float angle, float speed)
	{
		BulletType bt = owner.getBulletType();
		if(bt!=BulletType.LASER||effectHandle==null)
		{
		effectHandle = (Bullet) GameActor.obtain(bt);}
		effectHandle.setKind(owner.getModel());
		effectHandle.setInvisible(actor.isInvisible());
		// The returned array is ignored here. The spawn point is read from Geometry's shared point
		// state, which getCorners works through, so the two reads below must come after this call.
		actor.getCorners(offsetX, offsetY);
		float x = Geometry.getPointX();
		float y = Geometry.getPointY();

		effectHandle.c(x,y);
		effectHandle.setAttack(
				actor.getAttack() * effectHandle.getAttackPercent() / 100);
		effectHandle.setSpeed(speed);
		effectHandle.setAngle(angle);
		effectHandle.rotateToTarget();
		effectHandle.applyPart(this);
		effectHandle.launch();
		effectHandle.playShotSound();
		EffectManager.addCrystal(effectHandle);
	}

	public final void clearLink()
	{
		link = null;
	}

	public final void setActor(GameActor actor)
	{
		this.actor = actor;
	}

	public final void setOwner(BulletPattern owner)
	{
		this.owner = owner;
	}

	public final void setText(String text)
	{
		this.text = text;
	}

	public final void setOffsetY(float offsetY)
	{
		this.offsetY = offsetY;
	}

	/**
	 * Shifts the current offsets rather than replacing them. The new position is used by the next
	 * playAt, tick or getAngle.
	 */
	public final void moveBy(float dx, float dy)
	{
		offsetX += dx;
		offsetY += dy;

	}

	@Override
	public final void c_()
	{
		actor = null;
		text = null;
		timer = 0;
	}

	public final void tick()
	{
		if (text != null)
		{
			// Counts down by stage time and fires once the timer reaches zero or below. With steps
			// of 0.02 s the timer goes 0 → -0.02 (spawn, reset to 0.05) → 0.03 → 0.01 → -0.01
			// (spawn), so an effect appears every third tick.
			timer -= StageManager.getStageTime();
			if (timer > 0)
			{
				return;
			}
			timer = 0.05f;
			BlendGroup group = actor.getDrawable();
			// An invisible actor gets its effect at the group origin without the part offset, and
			// the shorter spawnEffect overload is used.
			if (actor.invisible)
			{
				EffectManager.spawnEffect(text, group, 0, 0, false);
			}
			else
			{
				EffectManager.spawnEffect(text, group, offsetX, offsetY, false,
						true);
			}
		}
	}

	public final void returnToPool()
	{
		pool.a(this);
	}

	public final BulletPattern getOwner()
	{
		return owner;
	}

	public final GameActor getActor()
	{
		return actor;
	}

	public final float getAngle()
	{
		PlayerPlane plane = EffectManager.getHero();
		float angle = 0;
		// po[0] and po[1] are taken as the part's world position. Any later call into Geometry may
		// overwrite this array.
		float po[] = actor.getCorners(offsetX, offsetY);
		// 部件位置
		float fx = po[0], fy = po[1];
		// 主角中心点
		float tx = plane.t(), ty = plane.u();
		float dx = fx - tx, dy = fy - ty;
		float dist = (float) Math.sqrt(dx * dx + dy * dy);
		if (dist != 0)
		{
			final float C = 180 / (float) Math.PI;
			// acos gives 0 to 180 degrees, and the sign of the y difference picks the half. For a
			// part at (0,0) and the hero at (0,10), dist = 10 and acos(0) = 90; ty > fy, so the
			// result is 270. When the part and the hero share a point, dist is 0 and 0 is
			// returned.
			angle = (float) (Math.acos((tx - fx) / dist) * C);
			if (ty > fy)
			{
				angle = 360 - angle;
			}
		}
		return angle;
	}

	public final float getOffsetX()
	{
		return offsetX;
	}

	public final float getOffsetY()
	{
		return offsetY ;
	}

	public final void attach()
	{
		// Running detach first means a part never leaves an older link on the actor when a new one
		// is created.
		detach();
		link = owner.createSpawner(this);

		actor.a(link);
	}

	public final void detach()
	{
		if (link != null)
		{
			actor.b(link);
			link = null;
		}
		// Only a laser keeps its bullet between shots (see playAt), so only a laser's bullet is
		// released here. Owner must be set, because it is dereferenced even when link is null.
		if(owner.getBulletType()==BulletType.LASER&&effectHandle!=null)
		{
			effectHandle.release();
			effectHandle= null;
		}
		// With the timer reset, the next tick spawns the effect at once.
		timer = 0;
	}


}
