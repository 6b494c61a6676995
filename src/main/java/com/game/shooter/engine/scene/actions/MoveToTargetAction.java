/*
 * Moves a_3 toward the target actor so that it arrives after a duration fixed on the first call
 * from the starting distance and speed. Each step covers delta / timeLeft of the current gap, with
 * the target's position read again every time, so a moving target is still reached on time. Once
 * time runs out, a_3.c snaps a_3 onto target.t(), target.u() and the action returns true.
 */
package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MoveToTargetAction extends Action {
	private float duration;
	private Actor target;
	private float velocityX;
	private float gravity;
	private float elapsed;
	private float speed;


	public static MoveToTargetAction obtain(Actor p_target, float speed) {
		MoveToTargetAction moveToTargetAction = com.badlogic.gdx.scenes.scene2d.a.a.a(MoveToTargetAction.class);
		moveToTargetAction.target = p_target;
		moveToTargetAction.velocityX = 0.0f;
		moveToTargetAction.gravity = -20.0f;
		moveToTargetAction.speed = speed;
		moveToTargetAction.elapsed = 0.0f;
        return moveToTargetAction;
    }

    @Override
    public final boolean a(float delta) {
    	// elapsed stays 0 until a step adds delta, so duration is normally computed only once.
    	// Example: a distance of 300 at speed 150 gives 2.
    	if(this.elapsed == 0.0f)
    	{
    		// 以给定速度走完当前距离所需的时间
    		float tmpX = a_3.t() - target.t();
    		float tmpY = a_3.u() - target.u();
    		duration = (float) Math.abs(Math.sqrt(tmpX * tmpX + tmpY * tmpY) / speed);
    	}
    	float timeLeft = duration - elapsed;
    	if(timeLeft <= 0.0f)
    	{
            a_3.c(target.t(), target.u());
            return true;
    	}
    	// Example: a gap of 100 with timeLeft 0.5 and delta 0.1 moves 20.
    	float lastX = (target.t() - a_3.t()) * delta / timeLeft;
    	float lastY = (target.u() - a_3.u()) * delta / timeLeft;
    	a_3.g(lastX, lastY);
    	this.elapsed = this.elapsed + delta;
    	return false;
    }
}
