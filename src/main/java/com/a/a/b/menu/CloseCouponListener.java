/*
 * Holds the MainMenuScreen whose couponPanel it closes. Because dimOverlay is static, the same
 * click also turns off the overlay shared by that screen's panels, then the event goes to the
 * superclass.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Passes false to couponPanel and dimOverlay, undoing CouponButtonListener.
 */
final class CloseCouponListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   final MainMenuScreen screen;

   CloseCouponListener(MainMenuScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      this.screen.couponPanel.a(false);
      MainMenuScreen.dimOverlay.a(false);
      super.a(event, x, y);
   }
}
