package com.game.shooter.engine.scene.actions;

import com.a.a.b.actions.ObjectPool;
import com.badlogic.gdx.math.MathUtils;

/**
 * 按角度方向移动的动作
 *
 */
public class AngularMoveAction extends com.badlogic.gdx.scenes.scene2d.a.i {

    private static ObjectPool pool = ObjectPool.getPool(AngularMoveAction.class, 800);
    protected float angle;
    protected float angularVelocity;
    protected float speed;
    protected float acceleration;
    protected boolean clamp;
    protected float minSpeed;
    protected float maxSpeed;
    protected boolean bounded;

    public static AngularMoveAction obtain(float speed, float angle, float duration) {
        AngularMoveAction action = (AngularMoveAction) pool.obtain();
        action.speed = speed;
        action.acceleration = 0;
        action.angle = angle;
        action.angularVelocity = 0;
        action.e(duration);
        action.a((com.badlogic.gdx.math.Interpolation) null);
        action.bounded = false;
        action.a(pool);
        return action;
    }

    /**
     * This reuses the given action instead of taking one from the pool. speed then changes by
     * acceleration and is kept between minSpeed and maxSpeed.
     */
    public static AngularMoveAction obtain(AngularMoveAction action, float speed, float acceleration,  float minSpeed, float maxSpeed,
            boolean clamp, float angle, float duration) {
        action.speed = speed;
        action.minSpeed = minSpeed;
        action.maxSpeed = maxSpeed;
        action.acceleration = acceleration;
        action.clamp = clamp;
        action.angle = angle;
        action.e(duration);
        action.a((com.badlogic.gdx.math.Interpolation) null);
        action.angularVelocity = 0;
        action.bounded = true;
        action.a(pool);
        return action;
    }

    /**
     * Move speed * g() * percent along angle with y negated, so angle 90 moves toward negative y.
     * The move uses speed before this step changes it.
     */
    @Override
    protected void b(float percent) {
        float progressB = g() * percent;
        float dx = speed * MathUtils.c(angle) * progressB
                ,dy = -speed * MathUtils.f(angle) * progressB;

        speed += acceleration * progressB;
        if (bounded && (speed >= maxSpeed || speed <= minSpeed)) {
            speed = Math.min(Math.max(speed, minSpeed), maxSpeed);
            // With clamp set, acceleration changes sign at a limit, so speed swings between the
            // limits instead of staying at one.
            if (clamp) {
                acceleration = -acceleration;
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
	
	public final void setSpeed(float value) {
		speed = value;
	}
}
