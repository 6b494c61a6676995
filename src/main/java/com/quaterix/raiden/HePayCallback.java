/*
 * Starts a purchase for an item alias through GameInterface.doBilling, with this object as the
 * result listener. onResult maps the result code onto UnlockManager: 1 means success, 3 means
 * cancelled, and 2 or any other code means failed.
 */
package com.quaterix.raiden;

import cn.cmgame.billing.api.GameInterface;

import com.prisavia.unlock.UnlockManager;

public final class HePayCallback implements GameInterface.IPayCallback {
	
	public void pay(String toolsAlias) {
		GameInterface.doBilling(MainActivity.instance, true, true, toolsAlias, null, this);
    }
	
	public void onResult(int resultCode, String returnValue, Object pco) {
		// pco is dereferenced here, so this log line needs a non-null third argument before the
		// switch runs.
		System.out.println("!!! HePay result:" + resultCode + " " + returnValue + " " + pco.toString());
        switch (resultCode) {
        case 1:
        	UnlockManager.onPurchaseSuccess();
            break;

        case 2:
        	UnlockManager.onPurchaseFailed();
        	break;

        case 3:
        	UnlockManager.onPurchaseCancelled();
        	break;

        default:
        	UnlockManager.onPurchaseFailed();
        	break;
        }
    }
}
