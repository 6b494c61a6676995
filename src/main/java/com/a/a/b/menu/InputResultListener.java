/*
 * Receives a string result and writes it into codeField of the RedeemCodeListener that created it.
 */
package com.a.a.b.menu;

final class InputResultListener implements com.badlogic.gdx.f {
   final RedeemCodeListener parent;

   InputResultListener(RedeemCodeListener listener) {
      this.parent = listener;
   }

   @Override
   public final void a(String result) {
      this.parent.codeField.a((CharSequence) result);
   }
}
