/*
 * Input listener that ties an indicator image to a target group on StarPlaneScreen. Apart from the
 * three references fixed at construction, the only state it touches is the static
 * StarPlaneScreen.giftShown flag.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class JewelPickListener extends InputListener {
   private final Group target;
   private final Image indicator;
   final StarPlaneScreen screen;

   JewelPickListener(StarPlaneScreen screen, Image indicator, Group target) {
      this.screen = screen;
      this.indicator = indicator;
      this.target = target;
   }

   @Override
   public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      // Acts on touchDown too, like GiftPickListener. It clears giftShown and moves the
      // indicator 19 left and 19 below target.
      this.indicator.c(this.target.t() - 19.0F, this.target.u() - 19.0F);
      StarPlaneScreen.giftShown = false;
      // The base InputListener.touchDown returns false, so this listener does not claim the touch.
      return super.touchDown(event, x, y, pointer, button);
   }
}
