/*
 * Animates the boss bar over a fixed two seconds as a step callback, then checks whether to open a
 * revive or purchase state. In the first half the front bar is moved into the clip group and
 * revealed from zero. In the second half it is moved back into the boss group and revealed again.
 * Its state is elapsed, plus flags on FightHud and EffectManager that it shares with the rest of
 * the fight screen.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.prisavia.unlock.ClipGroup;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.UnlockManager;
import com.a.a.b.actions.GameState;

final class ProgressAction
    implements StepCallback
{

    /**
     * duration is fixed at 2 seconds, so each half lasts 1 second.
     */
    ProgressAction(FightHud fighthud, ClipGroup clipgroup)
    {
        owner = fighthud;
        duration = 2.0F;
        target = clipgroup;
    }

    /**
     * Adds f to elapsed and updates the clip. It returns true only on the step where elapsed
     * reaches duration, after resetting elapsed.
     */
    @Override
    public final boolean step(float f, Actor b2)
    {
        boolean flag = false;
        elapsed = elapsed + f;
        // The move into target happens once, the first time the front bar is found outside target.
        if(elapsed <= duration / 2.0F)
        {
            // first half: grow the fill
            if(owner.bossBarFront.m() != target)
            {
                owner.bossBg.a(true);
                owner.bossBarFront.a(true);
                owner.bossBarFront.c(0.0F, 0.0F);
                FightHud.refreshPlanes();
                target.b(owner.bossBarFront);
            }
            // The clip grows linearly. For example, elapsed 0.5 gives half of target.s().
            target.setClipArea(0.0F, 0.0F, (elapsed * target.s()) / (duration / 2.0F), target.h());
        } else
        {
            // second half: move the fill back into its container
            if(owner.bossBarFront.m() == target)
            {
                // The move back happens once, when the front bar is still inside target at the
                // start of the second half.
                owner.bossBarFront.c(93F, 12F);
                owner.bossGroup.b(owner.bossBarFront);
                target.b(owner.bossBar);
                owner.bossGroup.a(owner.bossBarFront, target);
            }
            // The clip is never narrower than 1. For example, elapsed 1.5 gives half of
            // target.s().
            float f5 = Math.max(((elapsed - duration / 2.0F) * target.s()) / (duration / 2.0F), 1.0F);
            target.setClipArea(0.0F, 0.0F, f5, target.h());
        }
        if(elapsed >= duration)
        {
            // elapsed is reset, so the same callback can run the animation again.
            elapsed = 0.0F;
            // Outside cycle 10, a revive is requested when experience is zero or below and no
            // revive dialog, pause dialog or visible EffectManager is present.
            if(GameState.getCycle() != 10)
            {
                if(GameState.getExperience() <= 0 && FightHud.reviveDialog == null && !EffectManager.isVisible() && FightHud.pauseDialog == null)
                {
                    FightHud.reviveRequested = true;
                    FightHud.setPhase(0);
                    EffectManager.setVisible(true);
                    SoundManager.pauseAll();
                    // This path returns true directly, skipping the flag.
                    return true;
                }
            } else
            if(FightHud.reviveDialog == null && !EffectManager.isVisible() && FightHud.pauseDialog == null)
            {
                EffectManager.setVisible(true);
                SoundManager.pauseAll();
                UnlockManager.currentStage = 15;
                UnlockManager.buy(7);
            }
            flag = true;
        }
        return flag;
    }

    float elapsed;
    final FightHud owner;
    private final float duration;
    private final ClipGroup target;
}
