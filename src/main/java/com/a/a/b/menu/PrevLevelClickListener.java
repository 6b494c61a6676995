/*
 * Moves CycleLevelScreen.currentLevel back by one, never below 1, and redraws the screen via
 * refresh.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.SoundManager;

final class PrevLevelClickListener extends ClickListener {
   final CycleLevelScreen screen;

   PrevLevelClickListener(CycleLevelScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      SoundManager.loopEffect("button.ogg");
      CycleLevelScreen.currentLevel--;
      // Only the lower bound is enforced here; example: level 1 becomes 0, then is clamped back to
      // 1.
      if(CycleLevelScreen.currentLevel <= 1) {
         CycleLevelScreen.currentLevel = 1;
      }

      this.screen.refresh();
      super.clicked(event, x, y);
   }
}
