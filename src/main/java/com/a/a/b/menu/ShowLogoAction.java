/*
 * Step callback that spawns the ui_logo5 particle at 240,360, sets it looping and passes it to b
 * on the stored group. It finishes on its first step.
 */
package com.a.a.b.menu;

import com.game.shooter.engine.widget.anim.Animator;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.shooter.engine.scene.actions.StepCallback;

final class ShowLogoAction implements StepCallback {
   final MainMenuScreen screen;
   final com.badlogic.gdx.scenes.scene2d.Group stage;

   ShowLogoAction(MainMenuScreen screen, com.badlogic.gdx.scenes.scene2d.Group stage) {
      this.screen = screen;
      this.stage = stage;
   }

   @Override
   public final boolean step(float delta, Actor actor) {
      Animator logo = EffectManager.findParticle("ui_logo5").spawnAt(240.0F, 360.0F);
      logo.setLooping(true);
      this.stage.b(logo);
      return true;
   }
}
