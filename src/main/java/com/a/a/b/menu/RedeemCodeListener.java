/*
 * Clears codeField when it still holds the prompt string. It then passes Gdx.input.a an
 * InputResultListener bound to this object, whose a(String) writes the result back into codeField.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class RedeemCodeListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   final MainMenuScreen screen;
   final com.badlogic.gdx.scenes.scene2d.ui.Label codeField;

   RedeemCodeListener(MainMenuScreen screen, com.badlogic.gdx.scenes.scene2d.ui.Label codeField) {
      this.screen = screen;
      this.codeField = codeField;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      // Clear the placeholder prompt before asking for a code.
      if (this.codeField.A().equals("请输入兑换码")) {
         this.codeField.a((CharSequence) "");
      }

      // The new InputResultListener keeps this object as its parent, which is how a result reaches
      // codeField. This callback does not call super.a.
      Gdx.input.a(new InputResultListener(this), "请输入兑换码", "");
   }
}
