/*
 * Step callback that passes its sound name to SoundManager.loopEffect and returns true. The step
 * sequence therefore treats it as finished on its first step.
 */
package com.a.a.b.actions;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.prisavia.unlock.SoundManager;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class PlaySoundAction implements StepCallback {
   private final String soundName;

   PlaySoundAction(String soundName) {
      this.soundName = soundName;
   }

   @Override
   public final boolean step(float delta, Actor actor) {
      SoundManager.loopEffect(this.soundName);
      return true;
   }
}
