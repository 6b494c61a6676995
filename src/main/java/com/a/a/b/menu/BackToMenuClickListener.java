/*
 * Handles the back button of StarPlaneScreen: it plays the back sound, then replaces the screen
 * through a slice transition. The static StarPlaneScreen.pendingUpdate flag picks the destination.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.SoundManager;
import com.game.app.engine.transition.SliceTransition;

final class BackToMenuClickListener extends ClickListener {
   private final a button;
   final StarPlaneScreen screen;

   BackToMenuClickListener(StarPlaneScreen screen, a button) {
      this.screen = screen;
      this.button = button;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      SoundManager.loopEffect("back.ogg");
      SliceTransition transition = SliceTransition.configure(Interpolation.f);
      // Coming from evaluation, clears EvaluationScreen.animating and goes to scene 3. Otherwise it
      // goes to scene 7. Both branches use the same slice transition.
      if(StarPlaneScreen.pendingUpdate) {
         // EvaluationScreen.animating is a static field, so this reset is shared program-wide and
         // is not tied to this listener's screen.
         EvaluationScreen.animating = false;
         this.screen.showScreenWithTransition(GameMain.createScene3(), transition);
      } else {
         this.screen.showScreenWithTransition(GameMain.createScene7(), transition);
      }

      // super.clicked runs after the screen switch in both branches, so ClickListener's own click
      // handling still happens.
      super.clicked(event, x, y);
   }
}
