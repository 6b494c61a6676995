/*
 * Handles the server reply to a redeem request. An error shows a notice text. A success shows the
 * raw JSON, and when a crystal field is present it also shows the amount, adds it through
 * GameState.addGold and puts the prompt string back in codeField.
 */
package com.a.a.b.menu;

import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.quaterix.raiden.ResultCallback;
import org.json.JSONException;
import org.json.JSONObject;

final class RedeemResponseCallback implements ResultCallback {
   final RedeemRequestListener parent;

   RedeemResponseCallback(RedeemRequestListener listener) {
      this.parent = listener;
   }

   @Override
   public final void onError() {
      PopupFactory.showNoticeText("兑换码无效");
   }

   @Override
   public final void onSuccess(JSONObject result) {
      PopupFactory.showNoticeText(result.toString());
      if (result.has("crystal")) {
         // A non-integer crystal value throws at the first getInt, before any gold is added or the
         // field is reset. The exception is only printed.
         try {
            PopupFactory.showNoticeText("恭喜获得: 钻石X" + result.getInt("crystal"));
            GameState.addGold(result.getInt("crystal"));
            this.parent.codeField.a((CharSequence) "请输入兑换码");
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }
}
