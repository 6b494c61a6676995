/*
 * Sends the value of codeField.A() to HttpCaller.callServer under the name redeem. A
 * RedeemResponseCallback bound to this listener handles the reply.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.quaterix.raiden.HttpCaller;

final class RedeemRequestListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   final MainMenuScreen screen;
   final com.badlogic.gdx.scenes.scene2d.ui.Label codeField;

   RedeemRequestListener(MainMenuScreen screen, com.badlogic.gdx.scenes.scene2d.ui.Label codeField) {
      this.screen = screen;
      this.codeField = codeField;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      // codeField.A() is read when the event fires, so it reflects the last value written by
      // InputResultListener or the reset in RedeemResponseCallback.
      HttpCaller.callServer("redeem", this.codeField.A(), new RedeemResponseCallback(this));
   }
}
