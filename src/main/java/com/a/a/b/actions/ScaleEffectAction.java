/*
 * Step callback that spawns an effect from the Animation into the target group, or into the UI
 * layer stage when the group is null. It keeps running until the duration has elapsed. The
 * constructor fixes the scale at 1,1, so both scale branches pass 1,1 to d.
 */
package com.a.a.b.actions;

import com.game.shooter.engine.widget.anim.Animation;
import com.game.shooter.engine.widget.anim.Animator;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ScaleEffectAction implements StepCallback {
   private final float duration;
   private final com.badlogic.gdx.scenes.scene2d.Group target;
   private final Animation factory;
   private final float startX;
   private final float startY;
   private final float scaleX;
   private final float scaleY;
   /**
    * Time accumulated so far. A value of zero marks the spawning step, so a zero delta on that
    * step leaves it at 0 and the next step spawns again.
    */
   float elapsed;

   ScaleEffectAction(com.badlogic.gdx.scenes.scene2d.Group target, Animation factory, float startX, float startY, float duration) {
      this.target = target;
      this.factory = factory;
      this.startX = startX;
      this.startY = startY;
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.duration = duration;
   }

   @Override
   public final boolean step(float delta, Actor actor) {
      Animator effect;
      // The effect is spawned once, on the first step; later steps only wait for the duration.
      if (this.elapsed == 0.0F) {
         if (this.target == null) {
            effect = this.factory.spawnIn(StageManager.getScreenStage(RenderLayer.UI), this.startX, this.startY);
         } else {
            effect = this.factory.spawnIn(this.target, this.startX, this.startY);
         }

         if (this.scaleX != 1.0F || this.scaleY != 1.0F) {
            effect.d(this.scaleX, this.scaleY);
         } else {
            effect.d(1.0F, 1.0F);
         }
      }

      boolean finished;
      // Time is added only while below the duration, so finishing takes an extra step. With
      // duration 0.5 and delta 0.2, elapsed goes 0, 0.2, 0.4, 0.6, and the fourth step returns
      // true. A duration of 0 finishes on the spawning step.
      if (this.elapsed >= this.duration) {
         finished = true;
      } else {
         this.elapsed += delta;
         finished = false;
      }

      return finished;
   }
}
