/*
 * Calls emitter.playAt(angle, y) on a timer, in rings of stepsPerRing shots. Each shot turns angle
 * by angleStep and adds yStep to y. After a ring, baseAngle moves by laneStep, y returns to baseY
 * and the next ring waits an extra spacing. When the last ring ends, emitter.clearLink() runs and
 * a() returns true. The first call takes the base angle and y from the emitter's BulletPattern
 * owner, and timeToNext as passed is the wait before the first shot.
 */
package com.game.shooter.engine.scene.actions;

import com.a.a.b.a.actor.ActorPart;
import com.a.a.b.a.actor.GameActor;
import com.a.a.b.actions.BulletPattern;
import com.a.a.b.actions.ObjectPool;
import com.badlogic.gdx.scenes.scene2d.Action;

public class SpiralEmitAction extends Action {

    private static ObjectPool pool = ObjectPool.getPool(SpiralEmitAction.class, 200, true);
    private ActorPart emitter;
    private float angle, angleStep, y, yStep, interval;
    private int repeats, remainingSteps, stepsPerRing;
    private boolean finished;
    private float elapsed;
    private boolean restart;
    private float timeToNext;
    private float spacing, laneStep, baseY, baseAngle;
    public static SpiralEmitAction obtain(ActorPart emitter, int repeats, float spacing, float laneStep, int stepsPerRing, float interval, float angleStep, float yStep, float timeToNext) {
        SpiralEmitAction action = (SpiralEmitAction) pool.obtain();
        action.emitter = emitter;
        action.finished = false;
        action.elapsed = 0;
        action.repeats = repeats;
        action.spacing = spacing;
        action.laneStep = laneStep;
        action.stepsPerRing = stepsPerRing;
        action.interval = interval;
        action.angleStep = angleStep;
        action.yStep = yStep;
        action.timeToNext = timeToNext;
        action.a(pool);
        return action;
    }

    /**
     * Gives 0 when a_3 is invisible or the owner's degree is 640 or less; otherwise it gives
     * emitter.getAngle() - 640.
     */
    private float computeOffset()
    {
    	BulletPattern bp = emitter.getOwner();
    	return ((GameActor)a_3).isInvisible() ? 0
    			: (bp.getDegree() > 640 ? emitter.getAngle() - 640 : 0);
    }
    @Override
    public final boolean a(float delta) {
        if (elapsed == 0) {
        	BulletPattern bp = emitter.getOwner();
        	baseAngle = bp.getDegree();
            angle = (baseAngle + computeOffset() + 360) % 360;
            y = baseY = bp.getSpeed();
            remainingSteps = stepsPerRing;
            restart = false;
        }

        elapsed += delta;
        timeToNext -= delta;
        // This is true before any shot only when repeats and remainingSteps are both 0. A
        // stepsPerRing of 0 with positive repeats never ends a ring.
        finished = repeats == 0 && remainingSteps == 0;

        boolean first = true;
        while (!finished && timeToNext <= 0) {
            // restart defers the new ring's angle to its first shot, so computeOffset is read at
            // that moment.
            if (restart) {
                angle = (baseAngle +  computeOffset() + 360) % 360;
                restart = false;
            }
            emitter.playAt(angle, y);
            // When one delta spans several intervals, several shots fire in this loop, but only
            // the first of them calls emitter.tick().
            if( first ) emitter.tick();
            angle = (angle + angleStep + 360) % 360;
            y += yStep;
            timeToNext += interval;
            if( remainingSteps > 0 ) {
                remainingSteps--;
                if( remainingSteps == 0 ) {
                	// repeats counts rings: 3 gives three rings, and both 0 and 1 give one. A
                	// negative value is never decremented and never reaches 0.
                	if (repeats > 0) repeats--;
                    if (repeats == 0) {
                        finished = true;
                        break;
                    }
                    // spacing is added on top of the interval already added for the ring's last
                    // shot.
                    timeToNext += spacing;
                    baseAngle = (baseAngle+ laneStep + 360) % 360;
                    y = baseY;
                    remainingSteps = stepsPerRing;
                    restart = true;
                }
            }
            first = false;
        }
        if( finished ) emitter.clearLink();
        
        return finished;
    }
}
