package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.prisavia.unlock.RenderLayer;

/**
 * 画面抖动
 */
public class ShakeAction extends Action {
    int shakeX, shakeY;
    float duration;
    Group[] targets;
    float elapsed;

    /**
     * 抖动动作，作用于RenderLayer的Group
     */
    public static ShakeAction obtain(RenderLayer[] rl) {
        ShakeAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(ShakeAction.class);
        // This lasts until the summed deltas reach 0.5. An empty layer array shifts nothing.
        action.duration = 0.5f;
        action.targets = new Group[rl.length];
        for (int i = 0; i < rl.length; i++) {
            action.targets[i] = rl[i].getGroup();
        }
        action.elapsed = 0;
        return action;
    }

    private void shiftTargets(int i, int j) {
        for (Group group : targets) {
            group.g(i,j);
        }
    }

    /**
     * Each update passes the difference from the previous offset, so the values passed add up to
     * the latest MathUtils.a(-3, 3) pair. At the end the negation brings that sum back to 0.
     */
    @Override
    public final boolean a(float delta) {
        if (elapsed == 0) {
            shakeY = shakeX = 0;
        }
        if (elapsed >= duration) {
            shiftTargets(-shakeX, -shakeY);
            return true;
        } else {
            int nShakeX = MathUtils.a(-3, 3), nShakeY = MathUtils.a(-3, 3);
            shiftTargets(nShakeX - shakeX, nShakeY - shakeY);
            shakeX = nShakeX;
            shakeY = nShakeY;
        }
        elapsed += delta;
        return false;
    }
}
