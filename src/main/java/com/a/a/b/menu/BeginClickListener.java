/*
 * Starts the stage shown on the cycle-level screen only when it equals GameState.getCycle();
 * otherwise it shows an in-order notice and resets the level to the cycle. A matching tap may meet
 * purchase panel 3; otherwise it enters LoadingScreen mode 0.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.UnlockManager;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.Level;

final class BeginClickListener extends ClickListener {
   final CycleLevelScreen screen;

   BeginClickListener(CycleLevelScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      SoundManager.loopEffect("sure.ogg");
      Level.setMode((byte)0);
      int level = CycleLevelScreen.currentLevel;
      int cycle = GameState.getCycle();
      if(level != cycle) {
         this.screen.probStage.a(false);
         PopupFactory.showNotice("请按顺序依次闯关", this.screen.probStage);
         // Example: level 3 with cycle 5 resets currentLevel to 5 before refresh redraws the
         // screen.
         CycleLevelScreen.currentLevel = cycle;
         this.screen.refresh();
         super.clicked(event, x, y);
      } else {
         gate: {
            if(GameState.getCycle() >= 2) {
               if(!UnlockManager.bossMode) {
                  // From cycle 2 on, without purchased[0], boss mode always shows panel 3; other
                  // modes show it only once getLevel() is above 0.
                  if(GameState.getLevel() > 0 && !UnlockManager.purchased[0]) {
                     PopupFactory.showFeastPanel(3);
                     break gate;
                  }
               } else if(!UnlockManager.purchased[0]) {
                  PopupFactory.showFeastPanel(3);
                  break gate;
               }
            }

            // The static starting flag blocks a second start: a repeat tap returns here, before
            // super.clicked.
            if(CycleLevelScreen.starting) {
               return;
            }

            CycleLevelScreen.starting = true;
            LoadingScreen.enter(0, this.screen);
         }

         super.clicked(event, x, y);
      }
   }
}
