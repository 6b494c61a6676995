package com.game.shooter.engine.scene.actions;

import com.a.a.b.actions.ObjectPool;
import com.badlogic.gdx.math.aa;

/**
 * 按角度方向移动的动作
 *
 */
public class AngularMoveAction extends com.badlogic.gdx.scenes.scene2d.a.i {

    private static ObjectPool pool = ObjectPool.getPool(AngularMoveAction.class, 800);
    protected float angle;
    protected float angularVelocity;
    protected float radius;
    protected float angularAccel;
    protected boolean clamp;
    protected float minAngle;
    protected float maxAngle;
    protected boolean bounded;

    public static AngularMoveAction obtain(float radius, float angle, float duration) {
        AngularMoveAction action = (AngularMoveAction) pool.obtain();
        action.radius = radius;
        action.angularAccel = 0;
        action.angle = angle;
        action.angularVelocity = 0;
        action.e(duration);
        action.a((com.badlogic.gdx.math.c) null);
        action.bounded = false;
        action.a(pool);
        return action;
    }

    /**
     * This reuses the given action instead of taking one from the pool. radius then changes by
     * angularAccel and is kept between minAngle and maxAngle.
     */
    public static AngularMoveAction obtain(AngularMoveAction action, float radius, float angularAccel,  float minAngle, float maxAngle,
            boolean clamp, float angle, float duration) {
        action.radius = radius;
        action.minAngle = minAngle;
        action.maxAngle = maxAngle;
        action.angularAccel = angularAccel;
        action.clamp = clamp;
        action.angle = angle;
        action.e(duration);
        action.a((com.badlogic.gdx.math.c) null);
        action.angularVelocity = 0;
        action.bounded = true;
        action.a(pool);
        return action;
    }

    /**
     * Move radius * g() * percent along angle with y negated, so angle 90 moves toward negative y.
     * The move uses radius before this step changes it.
     */
    @Override
    protected void b(float percent) {
        float progressB = g() * percent;
        float dx = radius * aa.c(angle) * progressB
                ,dy = -radius * aa.f(angle) * progressB;

        radius += angularAccel * progressB;
        if (bounded && (radius >= maxAngle || radius <= minAngle)) {
            radius = Math.min(Math.max(radius, minAngle), maxAngle);
            // With clamp set, angularAccel changes sign at a limit, so radius swings between the
            // limits instead of staying at one.
            if (clamp) {
                angularAccel = -angularAccel;
            }
        }
        // Both obtain methods set angularVelocity to 0, so unless it is changed later, this line
        // only wraps angle back into [0, 360).
        angle = (angle + angularVelocity * progressB + 360) % 360;

        a_3.g(dx, dy);
    }

	public final void setAngle(float value) {
		angle = value;
	}
	
	public final void setRadius(float value) {
		radius = value;
	}
}
