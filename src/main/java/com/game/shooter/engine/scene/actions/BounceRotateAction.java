/*
 * Runs the inherited angular move and then reflects angle off the sides of a box with corner
 * (minX, minY) and size width by height. obtain fixes the corner at (0, 0), width at 680 and
 * height at screenHeight. The check uses the position after super.b has moved, so a flipped angle
 * takes effect on the next step.
 */
package com.game.shooter.engine.scene.actions;

import com.a.a.b.a.actor.GameActor;

public class BounceRotateAction extends AngularMoveAction {

	protected float minX, minY, width, height;


    public static BounceRotateAction obtain(float speed, float startAngle, float duration, float screenHeight) {
        BounceRotateAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(BounceRotateAction.class);
        action.setSpeed(speed);
        action.setAngle(startAngle);
        action.e(duration);
        action.a((com.badlogic.gdx.math.Interpolation) null);
        action.minX = 0;
        action.minY = 0;
        action.width = 680;
        action.height = screenHeight;
        return action;
    }

    @Override
    protected final void b(float percent) {
        super.b(percent);
        GameActor gActor = (GameActor) a_3;
        float x = gActor.t();
        float y = gActor.u();
        // An angle is flipped only while it still points outward, so an actor already heading back
        // is not flipped again. 540 - angle mirrors the horizontal direction: 30 becomes 150.
        if ((x < minX && angle > 90 && angle < 270) || (x + gActor.s() > minX + width && (angle < 90 || angle > 270))) {
            angle = (540 - angle)%360;
        }


        // 360 - angle mirrors the vertical direction: 45 becomes 315.
        if ((y < minY && angle > 0 && angle < 180) || (y + gActor.h() > minY + height && angle > 180 && angle < 360)) {
            angle = 360 - angle;
        }
    }
}
