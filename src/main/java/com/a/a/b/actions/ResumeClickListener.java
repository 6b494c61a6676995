/*
 * On the three-argument callback, copies focusedIndex into selectedIndex when GameMain.stage is 2.
 * It then calls a(true) on the shared award group if v() is false.
 */
package com.a.a.b.actions;

import com.talvodor.game.GameMain;
import com.a.a.b.menu.PlaneSelectScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ResumeClickListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   @Override
   public final void a(InputEvent event, float x, float y) {
      if (GameMain.stage == 2) {
         PlaneSelectScreen.selectedIndex = PlaneSelectScreen.focusedIndex;
      }

      if (!PopupFactory.awardGroup.v()) {
         PopupFactory.awardGroup.a(true);
      }

      // This block runs only while e().c is zero or less. The f(0.3F) call comes before the 0.3
      // action is queued.
      if (PopupFactory.awardGroup.e().c <= 0) {
         PopupFactory.awardGroup.f(0.3F);
         PopupFactory.awardGroup.a(com.badlogic.gdx.scenes.scene2d.a.a.d(1.0F, 1.0F, 0.3F, null));
      }

      super.a(event, x, y);
   }
}
