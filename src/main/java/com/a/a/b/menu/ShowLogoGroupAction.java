/*
 * Step callback that passes false to c() on the static MainMenuScreen.logoGroup, which must
 * therefore be non-null by its first step.
 */
package com.a.a.b.menu;

import com.game.shooter.engine.scene.actions.StepCallback;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ShowLogoGroupAction implements StepCallback {
   final MainMenuScreen screen;

   ShowLogoGroupAction(MainMenuScreen screen) {
      this.screen = screen;
   }

   @Override
   public final boolean step(float delta, Actor actor) {
      // One-shot action that returns true on its first step.
      MainMenuScreen.logoGroup.c(false);
      return true;
   }
}
