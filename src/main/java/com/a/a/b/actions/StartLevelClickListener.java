/*
 * On the three-argument callback, syncs selectedIndex to focusedIndex when GameMain.stage is 2. It
 * then sets UnlockManager.currentStage, calls UnlockManager.buy(7) and calls a(false) on the award
 * group.
 */
package com.a.a.b.actions;

import com.talvodor.game.GameMain;
import com.prisavia.unlock.UnlockManager;
import com.a.a.b.menu.PlaneSelectScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class StartLevelClickListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   @Override
   public final void a(InputEvent event, float x, float y) {
      if (GameMain.stage == 2) {
         PlaneSelectScreen.selectedIndex = PlaneSelectScreen.focusedIndex;
      }

      // currentStage is set to 15 before buy(7) runs, so that call sees stage 15.
      UnlockManager.currentStage = 15;
      UnlockManager.buy(7);
      PopupFactory.awardGroup.a(false);
      super.a(event, x, y);
   }
}
