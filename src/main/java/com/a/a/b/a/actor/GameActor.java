/*
 * Abstract base for pooled game actors. It holds combat stats, hit boxes, a list of emitter
 * ActorParts and an optional attached effect. obtain() takes an instance from the pool for a
 * PooledType and remembers that pool so release() can return it; release() then drops the effect
 * and frees every part. Collision checking fills the static corners and otherCorners buffers
 * through Geometry and then runs overlapsBox on them. Because those buffers are shared by all
 * instances, the checks are not reentrant. A pending animation name is stored with setPendingAnim
 * and applied by commitPending, either directly or through the listener that notifyLinked
 * installs.
 */
package com.a.a.b.a.actor;

import com.talvodor.game.GameMain;
import com.game.engine.core.animation.AnimationActor;
import com.game.engine.core.animation.AnimationListener;
import com.game.shooter.engine.widget.anim.Animator;
import com.prisavia.unlock.ShapeDrawer;
import com.game.shooter.play.actor.bullet.BlendGroup;
import com.a.a.b.actions.BulletPattern;
import com.a.a.b.actions.Geometry;
import com.a.a.b.actions.ObjectPool;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ad;
import com.badlogic.gdx.utils.ae;
import com.badlogic.gdx.utils.af;

public abstract class GameActor
	extends
		AnimationActor
	implements
		ae
{
	protected boolean finished;
	protected boolean paused;
	protected String pendingAnim;
	protected a_2 parts;
	/**
	 * -1 means no slot. The constructor and c_() both reset it to -1, and collidesWith ignores
	 * actors that have a slot.
	 */
	protected int slot;
	protected int defence;
	protected int attack;
	protected String[] animNames;
	protected String textureName;
	protected boolean invisible;
	protected BlendGroup drawable;
	protected int health;
	protected int maxHealth;
	/**
	 * Each box is {x, y, width, height} in the actor's local units. Boxes with a non-positive
	 * width or height are skipped in collision.
	 */
	protected int[][] hitBoxes;
	protected float speed;
	protected float offsetX;
	protected float offsetY;
	protected float turnSpeed;
	protected float maxSpeed;
	protected float minSpeed;
	protected float angle;
	protected float speedDelta;
	protected float duration;
	protected float centerX;
	protected float centerY;
	private ad poolHandle;
	protected Animator effect;
	protected short attackPercent;
	protected short kind;
	static ad log = af.a(AnimationActor.class);

	private static Vector2 tmpPoint = new Vector2();
	/**
	 * Scratch buffers of four (x, y) corners each, filled by Geometry.computeQuad and read by
	 * overlapsBox.
	 */
	protected static final float[] corners = new float[8];
	protected static final float[] otherCorners = new float[8];
	private static AnimationListener pendingListener = new ApplyPendingListener();
	public GameActor()
	{
		parts = new a_2();
		slot = -1;
	}

	public static GameActor obtain(PooledType type)
	{
		ad handle = ObjectPool.getPool(type);
		GameActor result = (GameActor) handle.b();
		// Stored so release() hands the object back to this same pool.
		result.poolHandle = handle;
		result.c();
		return result;
	}

	private void freeParts()
	{
		detachParts();
		// Walks backwards so removing index i does not shift entries that have not been visited
		// yet. All parts are detached before any of them is returned.
		for (int i = parts.c - 1; i >= 0; --i)
		{
			((ActorPart) parts.b(i)).returnToPool();
			parts.c(i);
		}
	}

	public void snapshot()
	{
		BlendGroup g = EffectManager.getCrystalGroup();
		EffectManager.spawnEffect(textureName, g, t(), u(), false);
	}

	public void onStart()
	{}

	public final void applyPending()
	{
		commitPending();
	}

	public void onDeath()
	{}

	public final int getAttack()
	{
		return attack;
	}

	public final int getDefence()
	{
		return defence;
	}

	public final float getAngle()
	{
		return angle;
	}

	public final BlendGroup getDrawable()
	{
		return drawable;
	}

	public final int[][] getHitBoxes()
	{
		return hitBoxes;
	}

	public final float getCenterX()
	{
		return centerX;
	}

	public final float getCenterY()
	{
		return centerY;
	}

	public final int getHealth()
	{
		return health;
	}

	public final int getMaxHealth()
	{
		return maxHealth;
	}

	public final int getKind()
	{
		return kind;
	}

	public final int getAttackPercent()
	{
		return attackPercent;
	}

	public final boolean isAlive()
	{
		return health > 0;
	}

	public final boolean isFinished()
	{
		return finished;
	}

	public final boolean hasSlot()
	{
		return slot >= 0;
	}

	public final boolean isInvisible()
	{
		return invisible;
	}

	public boolean release()
	{
		w();
		// An actor created without obtain() has no pool handle, so c_() is called on it directly
		// instead.
		if (poolHandle != null)
		{
			poolHandle.a(this);
			poolHandle = null;
		}
		else
		{
			c_();
		}
		c();
		releaseEffect();
		freeParts();
		return true;
	}

	public void releaseEffect()
	{
		if (effect != null)
		{
			effect.E();
			effect = null;
		}
	}

	public void updateEffectPosition()
	{
		if (effect != null)
		{
			effect.c(t() + offsetX, u() + offsetY);
		}
	}

	public final void markFinished()
	{
		finished = true;
	}

	public final void notifyLinked()
	{
		setListener(pendingListener);
	}

	public void attachParts()
	{
		for (int i = 0; i < parts.c; ++i)
		{
			((ActorPart) parts.b(i)).attach();
		}
	}

	public void detachParts()
	{
		for (int i = 0; i < parts.c; ++i)
		{
			((ActorPart) parts.b(i)).detach();
		}
	}

	@Override
	public void a(SpriteBatch batch, float parentAlpha)
	{
		super.a(batch, parentAlpha);
		if(GameMain.ready)
		{
			// Each box's offset and size are multiplied by o() and p(). The last two outline
			// arguments are the negated box offsets.
			for (int[] hb : hitBoxes)
			{
				float left = hb[0] * o(), bottom = hb[1] * p();
				float dx = t() + left, dy = u() + bottom;
				float bw = hb[2] * o(), bh = hb[3] * p();
				float ox = -hb[0] * o(), oy = -hb[1] * p();
				ShapeDrawer.drawOutline(batch, Color.l, dx, dy, bw, bh, ox, oy, n());
			}
		}
	}

	public final void setPartName(String text, int... indices)
	{
		for (int i : indices)
		{
			((ActorPart) parts.b(i)).setText(text);
		}
	}

	public final void setHitBox(int[] box)
	{
		// Replaces only the first box, so hitBoxes must already exist and have at least one entry.
		hitBoxes[0] = box;
	}

	public final void addParts(BulletPattern[] patterns)
	{
		// A null array leaves the current parts as they are. An empty array frees all parts and
		// adds none.
		if (patterns != null)
		{
			freeParts();
			for (int i = 0; i < patterns.length; ++i)
			{
				ActorPart ap = ActorPart.obtain();
				ap.setActor(this);
				ap.setOwner(patterns[i]);
				ap.setOffsetX(patterns[i].getOffX());
				ap.setOffsetY(patterns[i].getOffY());
				parts.a(ap);
			}
		}
	}

	public final void setAnimNames(String[] names)
	{
		animNames = names;
	}

	public final void setHitBoxes(int[][] hb)
	{
		hitBoxes = hb;
	}

	/**
	 * Uses half-open ranges. With hb = {-10, -5, 20, 10}, local x = -10 is inside and x = 10 is
	 * outside. The value set by b is saved and restored around the conversion, and the result goes
	 * through the static tmpPoint.
	 */
	public final boolean containsPoint(float x, float y, int[] hb)
	{
		int hx = hb[0], hy = hb[1];
		int hw = hb[2], hh = hb[3];

		float tx = k(), ty = l();
		b(0, 0);
		tmpPoint.a(x, y);
		a(tmpPoint);
		b(tx, ty);

		return (tmpPoint.x >= hx && tmpPoint.x < hx + hw)
				&& (tmpPoint.y >= hy && tmpPoint.y < hy + hh);
	}

	public boolean collidesWith(GameActor other)
	{
		// Only the other actor's slot is checked, not this actor's.
		if (other.hasSlot())
		{
			return false;
		}
		for (int[] hb : hitBoxes)
		{
			if (hb[2] > 0 && hb[3] > 0)
			{
				// This actor's quad is computed once per box, before the inner loop fills
				// otherCorners for each of the other actor's boxes.
				Geometry.computeQuad(this, hb, corners);
				for (int[] ohb : other.hitBoxes)
				{
					if (ohb[2] <= 0 || ohb[3] <= 0)
					{
						continue;
					}
					Geometry.computeQuad(other, ohb, otherCorners);
					if (overlapsBox(hb, other, ohb))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	// 先比较两个四边形的包围盒，再检测角点包含和中线相交
	protected final boolean overlapsBox(int[] hb, GameActor other, int[] ohb)
	{
		float minX = corners[0], maxX = corners[0];
		float minY = corners[1], maxY = corners[1];
		float ominX = otherCorners[0], omaxX = otherCorners[0];
		float ominY = otherCorners[1], omaxY = otherCorners[1];

		for (int i = 0; i < corners.length; i += 2)
		{
			minX = Math.min(minX, corners[i]);
			maxX = Math.max(maxX, corners[i]);
			minY = Math.min(minY, corners[i + 1]);
			maxY = Math.max(maxY, corners[i + 1]);
			ominX = Math.min(ominX, otherCorners[i]);
			omaxX = Math.max(omaxX, otherCorners[i]);
			ominY = Math.min(ominY, otherCorners[i + 1]);
			omaxY = Math.max(omaxY, otherCorners[i + 1]);
		}

		if (!(minX >= omaxX || maxX <= ominX || minY >= omaxY || maxY <= ominY))
		{
			// Writes the centre of the overlapping bounding rectangle to the other actor even when
			// the tests below then fail. For this actor spanning x 0 to 10 and the other 5 to 20,
			// centerX = (5 + 10) / 2 = 7.5.
			other.centerX = (Math.max(minX, ominX) + Math.min(maxX, omaxX)) / 2;
			other.centerY = (Math.max(minY, ominY) + Math.min(maxY, omaxY)) / 2;

			boolean contains = false;
			for (int i = 0; i < corners.length; i += 2)
			{
				contains = (contains || containsPoint(otherCorners[i],
						otherCorners[i + 1], hb))
						|| other.containsPoint(corners[i], corners[i + 1], ohb);
			}
			if (contains)
			{
				return true;
			}

			// i takes the values 0 and 2. These join the midpoint of corners 0 and 1 to the
			// midpoint of corners 2 and 3, then the midpoint of corners 1 and 2 to that of 3 and
			// 0. That gives four midline pairs, and a hit also needs the intersection point to lie
			// inside this actor's box.
			for (int i = 0; i < 4; i += 2)
			{
				float x1 = (corners[i] + corners[i + 2]) / 2;
				float y1 = (corners[i + 1] + corners[i + 3]) / 2;
				float x2 = (corners[(i + 4) % 8] + corners[(i + 6) % 8]) / 2;
				float y2 = (corners[(i + 5) % 8] + corners[(i + 7) % 8]) / 2;
				for (int j = 0; j < 4; j += 2)
				{
					float x3 = (otherCorners[j] + otherCorners[j + 2]) / 2;
					float y3 = (otherCorners[j + 1] + otherCorners[j + 3]) / 2;
					float x4 = (otherCorners[(j + 4) % 8] + otherCorners[(j + 6) % 8]) / 2;
					float y4 = (otherCorners[(j + 5) % 8] + otherCorners[(j + 7) % 8]) / 2;
					if (Geometry.lineIntersect(x1, y1, x2, y2, x3, y3, x4, y4)
							&& containsPoint(Geometry.getPointX(),
									Geometry.getPointY(), hb))
					{
						return true;
					}
				}

			}
		}
		return false;
	}

	public final void commitPending()
	{
		// Clearing the field makes a pending name apply only once.
		if (pendingAnim != null)
		{
			setAnimationName(pendingAnim);
			pendingAnim = null;
		}
	}

	/**
	 * Attaches the parts at the given indices. refreshParts below detaches them instead. Each
	 * index must be valid.
	 */
	public final void updateParts(int... indices)
	{
		for (int i : indices)
		{
			((ActorPart) parts.b(i)).attach();
		}
	}

	public boolean healthAtMost(int val)
	{
		return health <= val;
	}

	public void playEffect(String path)
	{
		// The previous effect gets E() only when its m() is non-null. The field is replaced either
		// way, with the new effect placed at 0, 0 in the bottom group.
		if (effect != null&&effect.m() != null)
		{
			effect.E();
		}
		effect = EffectManager.spawnEffect(path,
				EffectManager.getBottomGroup(), 0, 0, true);
	}

	public final void setPaused(boolean paused)
	{
		this.paused = paused;
	}

	public final ActorPart getPart(int index)
	{
		return (ActorPart) parts.b(index);
	}

	public final void refreshParts(int... indices)
	{
		for (int i : indices)
		{
			((ActorPart) parts.b(i)).detach();
		}
	}

	@Override
	public void c_()
	{
		super.c_();
		d(1.0F, 1.0F);
		// Through the override below, 0 stays 0.
		e(0.0F);
		slot = -1;
		pendingAnim = null;
	}

	public final void setTextureName(String textureName)
	{
		this.textureName = textureName;
	}

	public final void setInvisible(boolean invisible)
	{
		this.invisible = invisible;
	}

	public void setKind(int kind)
	{
		this.kind = (short) kind;
	}

	public final void setPendingAnim(String pendingAnim)
	{
		this.pendingAnim = pendingAnim;
	}

	// 角度取反后归一化到 [0, 360)
	@Override
	public final void e(float rotation)
	{
		// Rotation 90 becomes -90, stored as 270. Rotation -30 is stored as 30.
		float r = -rotation % 360.0F;
		super.e(r < 0.0F ? r + 360.0F : r);
	}

	public void takeDamage(int v)
	{
		health -= v;
		// onDeath runs on every hit that leaves health at or below zero, not only on the first
		// one. From 5, damage 8 gives -3 and calls onDeath, and each further hit calls it again.
		if (health <= 0)
		{
			onDeath();
		}
	}

	public final void setAttack(int attack)
	{
		this.attack = attack;
	}

	public final void setHealth(int health)
	{
		this.health = health;
	}

	public final void setKindCode(int kind)
	{
		// Same as setKind but cannot be overridden. Both truncate to short.
		this.kind = (short) kind;
	}

	public final float[] getCorners(float ox, float oy)
	{
		// The offset is stored in Geometry's shared point before computeOffset runs, and the value
		// set by b is restored afterwards. The array belongs to Geometry, not to the caller.
		Geometry.setPoint(ox, oy);
		float sx = k(), sy = l();
		b(0, 0);
		float result[] = Geometry.computeOffset(this);
		b(sx, sy);
		return result;
	}

	public final void setOffset(float x, float y)
	{
		offsetX = x;
		offsetY = y;
	}

	public final void setAttackPercent(int attackPercent)
	{
		// Truncated to short. playAt uses it as a percentage of the shooter's attack.
		this.attackPercent = (short) attackPercent;
	}

	public final void setAngle(float angle)
	{
		this.angle = angle;
	}

	public final void setSpeedDelta(float speedDelta)
	{
		this.speedDelta = speedDelta;
	}

	public final void setDuration(float duration)
	{
		this.duration = duration;
	}

	public final void setTurnSpeed(float turnSpeed)
	{
		this.turnSpeed = turnSpeed;
	}

	public final void setMaxSpeed(float maxSpeed)
	{
		this.maxSpeed = maxSpeed;
	}

	public final void setMinSpeed(float minSpeed)
	{
		this.minSpeed = minSpeed;
	}

	public final void setSpeed(float speed)
	{
		this.speed = speed;
	}
}
