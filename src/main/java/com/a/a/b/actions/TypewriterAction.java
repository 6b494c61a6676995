/*
 * Step callback that reveals its text in the label one character per 0.1 seconds and plays
 * word.ogg for each character. It finishes once every character is shown.
 */
package com.a.a.b.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.prisavia.unlock.SoundManager;

final class TypewriterAction implements StepCallback {
   private final String text;
   private final float interval;
   private final Label label;
   /**
    * Number of characters shown so far, capped at the text length.
    */
   int shown;
   float timer;

   TypewriterAction(String text, Label label) {
      this.text = text;
      this.interval = 0.1F;
      this.label = label;
   }

   // Reveals one more character of the text each time the interval has elapsed.
   @Override
   public final boolean step(float delta, Actor actor) {
      // The loop runs up to text.length() times, so a long frame can reveal several characters.
      // With timer at 0.35, the check passes at 0.35, 0.25 and 0.15, revealing three characters
      // and leaving 0.05.
      for(int i = 0; i < this.text.length(); ++i) {
         if (this.timer > this.interval) {
            ++this.shown;
            this.shown = Math.min(this.shown, this.text.length());
            this.label.a((CharSequence) this.text.substring(0, this.shown));
            SoundManager.loopEffect("word.ogg");
            this.timer -= this.interval;
         }
      }

      // Delta is added after the loop, so a frame's time is first used on the next step. An empty
      // text finishes on the first step.
      this.timer += delta;
      return this.shown >= this.text.length();
   }
}
