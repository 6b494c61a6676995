/*
 * Moves CycleLevelScreen.currentLevel forward by one, never above 10, and redraws the screen via
 * refresh.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.SoundManager;

final class NextLevelClickListener extends ClickListener {
   final CycleLevelScreen screen;

   NextLevelClickListener(CycleLevelScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      SoundManager.loopEffect("button.ogg");
      CycleLevelScreen.currentLevel++;
      // Only the upper bound is enforced here; example: level 10 becomes 11, then is clamped back
      // to 10.
      if(CycleLevelScreen.currentLevel >= 10) {
         CycleLevelScreen.currentLevel = 10;
      }

      this.screen.refresh();
      super.clicked(event, x, y);
   }
}
