/*
 * Drives a_3.a(true) and a_3.a(false) from a countdown timer and returns true once blinkCount runs
 * out.
 */
package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * 闪烁动作
 */
public class BlinkAction extends Action {

    private float timer;
    private float interval, offset;
    private int blinkCount;

    public static BlinkAction obtain() {
        BlinkAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(BlinkAction.class);
        action.timer = 0;
        action.interval = 0.05f;
        action.offset = 0.1f;
        action.blinkCount = 2;
        return action;
    }

    @Override
    public final boolean a(float delta) {
        // Trace: timer starts at 0, so the first call passes true. Once timer falls below -0.05,
        // a_3.a(false) is called and 0.15 is added to restart the cycle. With blinkCount 2, the
        // second such call returns true.
        if (timer < -interval) {
            a_3.a(false);
            if (blinkCount > 0) {
                blinkCount--;
                if( blinkCount == 0 ) return true;
            }
            timer += interval + offset;
        } else if (timer <= 0) {
            a_3.a(true);
        }
        timer -= delta;
        return false;
    }
}
