/*
 * Moves a_3 along a circular arc that starts where a_3 stands when d() runs, passes the waypoint
 * (midX, midY) and ends at (endX, endY). d() solves the circle's center and radius once. It then
 * turns each of the three points into an angle on that circle and picks a signed sweep. c(percent)
 * places a_3 through a_3.c at startAngle + sweep * percent. c() reads only fields that d() sets,
 * so d() has to run first.
 */
package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.a.t;

public class ArcAction extends t {
    private float endAngle, startAngle, sweep;
    private float endX, endY, startPosX, startPosY;
    private float centerX, centerY, radius;
    private float midX;
    private float midY;

    /**
     * The first pair is the end point and the second is the waypoint. The start is not passed in;
     * d() reads it from a_3.t() and a_3.u().
     */
    public static ArcAction obtain(float ax, float ay, float bx, float by, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        ArcAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(ArcAction.class);
        action.endX = ax;
        action.endY = ay;
        action.midX = bx;
        action.midY = by;
        action.e(duration);
        action.a(interpolation);
        return action;
    }

    @Override
    protected final void c(float percent) {
        // Both coordinates use the same angle, so percent 0 lands on the start point and percent 1
        // on startAngle + sweep.
        float x = centerX + radius * MathUtils.c(startAngle + sweep * percent);
        float y = centerY - radius * MathUtils.f(startAngle + sweep * percent);
        a_3.c(x, y);
    }

    @Override
    protected final void d() {
        startPosX = a_3.t();
        startPosY = a_3.u();
        float midDx = (midX - startPosX)
                ,endDx = (endX - midX)
                ,midSumX = (midX + startPosX)
                ,endSumX = (endX + midX)
                ,midDy = (midY - startPosY)
                ,endDy = (endY - midY)
                ,midSumY = (midY + startPosY)
                ;

        // 经过当前位置、途经点和终点的圆
        centerX = ((endSumX * endDx + (endY + midY) * endDy) * midDy - (midSumY * midDy + midSumX * midDx) * endDy) / ((endDx * midDy - endDy * midDx) * 2);
        centerY = (midDx * midSumX + midSumY * midDy) / (2 * midDy) + -midDx * centerX / midDy;
        radius = (float)Math.sqrt((centerX - startPosX) * (centerX - startPosX) + (centerY - startPosY) * (centerY - startPosY));
        // Math.acos gives 0 to 180 degrees from the x offset alone, so a point whose y exceeds
        // centerY is mirrored to 360 - angle. The end point and the waypoint get the same rule,
        // which puts all three angles on one 0 to 360 scale.
        startAngle = (float)(Math.acos((startPosX - centerX) / radius) * 180 / Math.PI);
        if (startPosY > centerY) startAngle = 360 - startAngle;

        endAngle = (float)(Math.acos((endX - centerX)/radius) * 180/Math.PI);
        if (endY > centerY) endAngle = 360 - endAngle;

        float midAngle = (float)(Math.acos((midX - centerX)/radius) * 180/Math.PI);
        if (midY > centerY) midAngle = 360 - midAngle;

        // The direct span is used only if the waypoint's angle lies inside it; otherwise the arc
        // goes the other way round. Example: start 350, end 10, waypoint 0 takes the else branch,
        // and 0 is outside [10, 350], so sweep = 360 - 350 + 10 = 20.
        if (endAngle >= startAngle) {
            if (midAngle >= startAngle && midAngle <= endAngle) {
                sweep = (endAngle - startAngle);
            } else {
                sweep = -(360 - endAngle + startAngle);
            }
        } else {
            if (midAngle >= endAngle && midAngle <= startAngle) {
                sweep = (endAngle - startAngle);
            } else {
                sweep = 360 - startAngle + endAngle;
            }
        }
    }
}
