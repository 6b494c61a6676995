/*
 * Step callback that puts the description of the Achievement at the stored index into the label.
 * It finishes on its first step, and the description is read at step time.
 */
package com.a.a.b.actions;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class SetLabelTextAction implements StepCallback {
   private final Label label;
   private final int index;

   SetLabelTextAction(Label label, int index) {
      this.label = label;
      this.index = index;
   }

   @Override
   public final boolean step(float delta, Actor actor) {
      this.label.a((CharSequence) Achievement.get(this.index).getDescription());
      return true;
   }
}
