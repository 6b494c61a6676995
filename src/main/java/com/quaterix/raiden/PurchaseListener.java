/*
 * Listener for the mm Purchase SDK, used for initialisation in MainActivity and for each order in
 * PayRunnable. Only onBillingFinish affects the game: codes 102 and 104 with a non-null result map
 * unlock the item, and any other code reports failure. The other callbacks are empty or only log.
 */
package com.quaterix.raiden;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import com.prisavia.unlock.UnlockManager;

final class PurchaseListener implements OnPurchaseListener {
    final MainActivity activity;
    PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAfterApply() {
    }

    public void onAfterDownload() {
    }

    public void onBeforeApply() {
    }

    public void onBeforeDownload() {
    }

    public void onBillingFinish(int code, HashMap arg1) {
        System.out.println("!!! onBillingFinish: " + code + " " + Purchase.getReason(code));
        if(code == 104 || code == 102) {
            // With code 102 or 104 but a null map, nothing is reported to UnlockManager.
            if(arg1 != null) {
            	UnlockManager.onPurchaseSuccess();
            }
        }else {
        	UnlockManager.onPurchaseFailed();
        }
    }

    public void onInitFinish(int code) {
        System.out.println("!!! onInitFinish: " + code + " " + Purchase.getReason(code));
    }

    public void onQueryFinish(int code, HashMap arg1) {
    }

    public void onUnsubscribeFinish(int arg0) {

    }
}
