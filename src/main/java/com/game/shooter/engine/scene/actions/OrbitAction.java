/*
 * Moves a_3 along a circular arc through per-step offsets passed to a_3.g. d() treats e() and f()
 * as the end offset from the start point and (radiusX, radiusY) as the offset of a steer point. It
 * fits a circle through these three points, converts each point to an angle and gives sweep the
 * sign that makes the arc pass the steer point. b(percent) moves by the change in position from
 * angle to angle + sweep * percent and keeps the new angle. Because angle accumulates, a total
 * percent of 1 over all calls reaches startAngle + sweep.
 */
package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.math.MathUtils;

/**
 * 圆弧轨道移动动作
 *
 */
public class OrbitAction extends com.badlogic.gdx.scenes.scene2d.a.f {
    private float angle, sweep;
    private float startY, radius, centerY, centerX;
    private float radiusY, radiusX;
    private float startX;

    /**
     * (rx1, ry1) goes to the inherited a(float, float). (rx2, ry2) is kept as the offset, from the
     * start, of the point the arc must pass.
     */
    public static OrbitAction obtain(float rx1, float ry1, float rx2, float ry2, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        OrbitAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(OrbitAction.class);
        action.a(rx1, ry1);
        action.radiusX = rx2;
        action.radiusY = ry2;
        action.e(duration);
        action.a(interpolation);
        return action;
    }

    @Override
    protected final void b(float percent) {
        // Only the difference between the new and old points on the circle is applied, so the move
        // builds on a_3's current position.
        float dx = radius * (MathUtils.c(angle + sweep * percent) - MathUtils.c(angle))
                ,dy = radius * -(MathUtils.f(angle + sweep * percent) - MathUtils.f(angle));
        // Adding 360 before the modulo keeps angle in [0, 360) for a negative sweep: angle 5 with
        // a step of -10 gives 355.
        angle = (angle + sweep * percent + 360) % 360;
        a_3.g(dx, dy);
    }

    @Override
    protected final void d() {
        super.d();
        startX = a_3.t();
        startY = a_3.u();
        float rxErr = (e() - radiusX)
                ,ryErr = (f() - radiusY)
                ,rxSum = (2 * startX + radiusX)
                ,rySum = (2 * startY + radiusY)
                ,rxErrt = (e() + 2 * startX + radiusX)
                ,ryErrt = (f() + 2 * startY + radiusY)
                ;

        // 经过起点、终点和引导点的圆
        centerX = ((rxErrt * rxErr + ryErrt * ryErr) * radiusY - (rySum * radiusY + rxSum * radiusX) * ryErr) / (2 * (rxErr * radiusY - ryErr * radiusX));
        centerY = -radiusX * centerX / radiusY + (rySum * radiusY + radiusX * rxSum) / (2 * radiusY);
        radius = (float)Math.sqrt((centerX - startX) * (centerX - startX) + (centerY - startY) * (centerY - startY));

        float endX = startX + e()
                ,endY = f() + startY
                ;
        float steerX = startX + radiusX;
        float steerY = startY + radiusY;
        // As in the arc fit, acos covers only 0 to 180, so a point below centerY in y order is
        // mirrored to 360 - angle.
        float startAngle = (float)(Math.acos((startX - centerX) / radius) * 180 / Math.PI);
        if (startY > centerY) startAngle = 360 - startAngle;

        float endAngle = (float)(Math.acos((endX - centerX)/radius) * 180/Math.PI);
        if (endY > centerY) endAngle = 360 - endAngle;

        float steerAngle = (float)(Math.acos((steerX - centerX)/radius) * 180/Math.PI);
        if (steerY > centerY) steerAngle = 360 - steerAngle;

        // Example: start 90, end 180 and steer 270. 180 >= 90, but 270 lies outside [90, 180], so
        // sweep = -(360 - 180 + 90) = -270, which takes the long way past 270.
        if (endAngle >= startAngle) {
            if (!(steerAngle >= startAngle && steerAngle <= endAngle)) {
                sweep = -(360 - endAngle + startAngle);
            } else {
                sweep = (endAngle - startAngle);
            }
        } else {
            if (!(steerAngle >= endAngle && steerAngle <= startAngle)) {
                sweep = 360 - startAngle + endAngle;
            } else {
                sweep = (endAngle - startAngle);
            }
        }
        angle = startAngle;
    }
}
