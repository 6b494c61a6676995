/*
 * InputListener built around two images of a StarPlaneScreen. Whenever the actor it listens on is
 * touched, indicator is moved relative to target's coordinates read at that moment, and the
 * screen-wide giftShown flag is set.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class GiftPickListener extends InputListener {
   private final Image indicator;
   private final Image target;
   /**
    * Holds the owning screen. giftShown is static, so touchDown writes it through the class rather
    * than through this field.
    */
   final StarPlaneScreen screen;

   GiftPickListener(StarPlaneScreen screen, Image indicator, Image target) {
      this.screen = screen;
      this.indicator = indicator;
      this.target = target;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Acts on touchDown, placing the indicator 9 left of target and setting giftShown. The
      // default InputListener.touchDown returns false, so later events of this touch are not
      // delivered here.
      this.indicator.c(this.target.t() - 9.0F, this.target.u());
      StarPlaneScreen.giftShown = true;
      return super.touchDown(event, x, y, pointer, button);
   }
}
