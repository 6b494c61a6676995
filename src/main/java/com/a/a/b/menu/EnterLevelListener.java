/*
 * Confirms the highlighted plane on PlaneSelectScreen and starts play. After its checks pass, it
 * configures a 0.5-second rotate transition and enters LoadingScreen with 2 when Level.getMode()
 * is 0, and with 0 otherwise.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.UnlockManager;
import com.game.app.engine.transition.RotateTransition;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.Level;

/**
 * Acts only when selectedIndex equals focusedIndex. Any other tap does nothing, and super.clicked
 * is not called.
 */
final class EnterLevelListener extends ClickListener {
   private final a button;
   final PlaneSelectScreen screen;

   EnterLevelListener(PlaneSelectScreen screen, a button) {
      this.screen = screen;
      this.button = button;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // The sound plays even for taps that the index test then ignores.
      SoundManager.loopEffect("sure.ogg");
      if(PlaneSelectScreen.selectedIndex == PlaneSelectScreen.focusedIndex) {
         checks: {
            // A set shownFlags entry for the selected plane shows a not-yet-unlocked notice and
            // returns, skipping super.clicked.
            if(ChoiceScreen.shownFlags[PlaneSelectScreen.selectedIndex]) {
               PopupFactory.showNoticeText("该飞机尚未解锁！！！");
               return;
            }

            // Plane 0 is exempt; outside boss mode any other plane needs isAllLevelsUnlocked().
            // Otherwise panel 3 opens, and the labeled break also skips super.clicked.
            if(!UnlockManager.bossMode && PlaneSelectScreen.selectedIndex != 0 && !UnlockManager.isAllLevelsUnlocked()) {
               PopupFactory.showFeastPanel(3);
               break checks;
            }

            RotateTransition.configure(0.5F);
            if(Level.getMode() != 0) {
               LoadingScreen.enter(0, this.screen);
            } else {
               LoadingScreen.enter(2, this.screen);
            }

            super.clicked(event, x, y);
         }
      }
   }
}
