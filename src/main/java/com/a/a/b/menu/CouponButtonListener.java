/*
 * Opening handler for a MainMenuScreen's coupon panel. The click override shows the panel and the
 * shared dim overlay, gives the panel a start value and an action, and plays the button sound. The
 * two five-argument overrides tint highlight while a pointer is down.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.SoundManager;

/**
 * Highlight must be non-null. Opens couponPanel with dimOverlay, which CloseCouponListener later
 * passes false to on the same pair.
 */
final class CouponButtonListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   final MainMenuScreen screen;
   final com.badlogic.gdx.scenes.scene2d.ui.a highlight;

   CouponButtonListener(MainMenuScreen screen, com.badlogic.gdx.scenes.scene2d.ui.a highlight) {
      this.screen = screen;
      this.highlight = highlight;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      this.screen.couponPanel.a(true);
      MainMenuScreen.dimOverlay.a(true);
      // The panel starts at 0.4 and is given a 0.5 second action toward 1.0.
      this.screen.couponPanel.f(0.4F);
      this.screen.couponPanel.a(com.badlogic.gdx.scenes.scene2d.a.a.d(1.0F, 1.0F, 0.5F, null));
      SoundManager.loopEffect("button.ogg");
   }

   @Override
   public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
      // Color.f on press and Color.m on release, the same pair AchievementButtonListener uses.
      this.highlight.a(Color.f);
      // The superclass result is returned unchanged, so its own logic still decides whether the
      // touch is kept.
      return super.a(event, x, y, pointer, button);
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      this.highlight.a(Color.m);
      super.b(event, x, y, pointer, button);
   }
}
