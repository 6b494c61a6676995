/*
 * Handles the strengthen button on PlaneSelectScreen: it plays strengthen.ogg, calls
 * popupGroup.w() and maskActor.a(false), and removes maskActor from RenderLayer.UI before calling
 * UnlockManager.buy(1).
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.UnlockManager;

final class StrengthenClickListener extends ClickListener {
   final PlaneSelectScreen screen;
   private final a button;

   StrengthenClickListener(PlaneSelectScreen screen, a button) {
      this.screen = screen;
      this.button = button;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      SoundManager.loopEffect("strengthen.ogg");
      this.screen.popupGroup.w();
      this.screen.maskActor.a(false);
      StageManager.removeListener(RenderLayer.UI, this.screen.maskActor);
      // buy(1) comes only after the mask is unregistered, so whatever it starts begins with
      // maskActor already removed from RenderLayer.UI.
      UnlockManager.buy(1);
      super.clicked(event, x, y);
   }
}
