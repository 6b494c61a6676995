/*
 * Builds on AngularMoveAction. Each step first moves along angle, then turns angle toward an aim
 * point by at most turnSpeed * g() * percent and gives the result to the Bullet through setAngle
 * and rotateToTarget. While target is set, the aim point comes from target.getCorners and is
 * stored in targetX and targetY. Without a target, the stored point is used only when reached is
 * true. d() sets reached and picks pathBounds from a_3's hit boxes, so it must run before b()
 * reads them.
 */
package com.game.shooter.engine.scene.actions;

import com.a.a.b.a.actor.GameActor;
import com.game.shooter.play.actor.bullet.Bullet;
import com.a.a.b.actions.ObjectPool;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.math.MathUtils;

public class HomingAction extends AngularMoveAction {

    private static ObjectPool pool2 = ObjectPool.getPool(HomingAction.class, 100);

    protected GameActor target;

    protected boolean reached;

    protected float targetX,targetY;

    protected int[] pathBounds;
    protected float turnSpeed;


    public static HomingAction obtain(GameActor target, float speed, float angle, float turnSpeed, float duration) {
        // Float.MIN_VALUE in both coordinates marks "no fixed point", and b() tests for exactly
        // that pair.
        return obtainTo(target, Float.MIN_VALUE, Float.MIN_VALUE, speed, angle, turnSpeed, duration);
    }

    public static HomingAction obtainTo(GameActor target, float x, float y, float speed, float angle, float turnSpeed, float duration) {
        HomingAction action = (HomingAction) pool2.obtain();
        action.target = target;
        action.setSpeed(speed);
        action.setAngle(angle);
        action.turnSpeed = turnSpeed;
        action.e(duration);
        action.a((com.badlogic.gdx.math.Interpolation) null);
        action.targetX = x;
        action.targetY = y;
        action.a(pool2);
        return action;
    }

    @Override
    protected final void b(float percent) {
        super.b(percent);


        float targetX, targetY;
        Bullet bullet = (Bullet) a_3;

        if (this.target != null) {
        	// Tracking stops, and this step makes no turn, once the target is not alive or
        	// the hero is not controllable.
        	boolean controllable = EffectManager.getHero().isControllable();
        	if (!target.isAlive() || !controllable) {
        		target = null;
        		return;
        	}
        	reached = false;
        	// The aim point is the center of pathBounds mapped through target.getCorners. The
        	// halving is integer division, so a width of 5 adds 2, not 2.5.
        	float targetX_ = pathBounds[0]+pathBounds[2]/2;
        	float targetY_ = pathBounds[1]+pathBounds[3]/2;
        	float[] disp = target.getCorners(targetX_, targetY_);
        	targetX = disp[0];
        	targetY = disp[1];
        	this.targetX = targetX;
        	this.targetY = targetY;
        } else {
        	// Without a target, turning happens only if a point was stored and reached is true.
        	// reached is true only when d() ran with no target, because the target branch sets it
        	// false.
        	if ((this.targetX == Float.MIN_VALUE && this.targetY == Float.MIN_VALUE) || !reached)
        	{
        		return;
        	}
        	// The target found here is followed from the next step on; this step still turns
        	// toward the stored point.
        	target = EffectManager.findEffect(!bullet.isInvisible());
            targetX = this.targetX;
            targetY = this.targetY;
        }

        final int[] project = bullet.getHitBoxes()[0];
        float thisX, thisY;
        thisX = project[0] + project[2] / 2;		//ref point
        thisY = project[1] + project[3] / 2;
        float[] disp = bullet.getCorners(thisX, thisY);
        thisX = disp[0];
        thisY = disp[1];	//world point
        float distance = (float)Math.sqrt((thisX - targetX) * (thisX - targetX) + (thisY - targetY) * (thisY - targetY));
        float x = (targetX - thisX) / distance;
        // A target at the bullet's own point leaves angle unchanged for this step.
        if (distance == 0) return;
        // The constant converts the Math.acos result to degrees in [0, 180]. A target with larger
        // y is mirrored to 360 - acos, matching the negated y of the base move.
        float acos = (float)(Math.acos(x) * 57.2957763671875);
        acos = targetY > thisY ? 360 - acos : acos;
        float deltaDegree = acos - angle;

        // 取最短的转向方向
        if (Math.abs(deltaDegree) > 180) {
            // Example: angle 350 and a target at 10 give a delta of -340, which becomes +20.
            if (deltaDegree > 0) deltaDegree -= 360;
            else deltaDegree += 360;
        }
        float maxTurn = turnSpeed * g() * percent;
        // The turn is capped in both directions: with maxTurn 5, a delta of 20 becomes 5 and -20
        // becomes -5.
        if (Math.abs(deltaDegree) > maxTurn) {
            if (deltaDegree > 0) deltaDegree = maxTurn;
            else deltaDegree = -maxTurn;
        }

        angle += deltaDegree;
        bullet.setAngle(angle);
        bullet.rotateToTarget();
    }

    @Override
    public final void d() {
        super.d();
        // With a target, this true value is replaced by false on the first tracking step. A point
        // stored while tracking is therefore not turned to once the target is dropped.
        reached = target == null ? true : false;
        final int[][] hitBoxes = ((GameActor)a_3).getHitBoxes();
        pathBounds = hitBoxes[MathUtils.c(hitBoxes.length - 1)];
    }

    public final GameActor getTarget() {
        return target;
    }

    public final float getTargetX() {
        return targetX;
    }

    public final float getTargetY() {
        return targetY;
    }
}
