/*
 * A StarPlaneScreen button whose tap plays crystal.ogg and asks the screen for its purchase dialog
 * with arguments 0 and 0, then lets ClickListener finish the click.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.SoundManager;

final class CrystalClickListener extends ClickListener {
   private final a button;
   final StarPlaneScreen screen;

   CrystalClickListener(StarPlaneScreen screen, a button) {
      this.screen = screen;
      this.button = button;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Changes no state itself, so every tap plays the sound and calls showPurchaseDialog(0, 0) again.
      SoundManager.loopEffect("crystal.ogg");
      this.screen.showPurchaseDialog(0, 0);
      super.clicked(event, x, y);
   }
}
