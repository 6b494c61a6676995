/*
 * Starts a payment through the Utils SDK and maps its result codes: 9, 15 and 1 mean success, 3
 * means cancelled, and anything else means failed. pay2 registers this object as the listener, so
 * results come back to PayResult.
 */
package com.quaterix.raiden;

import com.unicom.dcLoader.Utils;

import com.prisavia.unlock.UnlockManager;

public final class UniPayListener implements Utils.UnipayPayResultListener {

	@Override
	public void PayResult(String param, int code, String msg) {
		System.out.println("!!! On Uni PayResult: " + param + " " + code + " " + msg);
		if(code == 9 || code == 15 || code == 1) {
			UnlockManager.onPurchaseSuccess();
		}else if(code == 3) {
			UnlockManager.onPurchaseCancelled();
		}else {
			UnlockManager.onPurchaseFailed();
		}
	}
	
	public void pay2(String toolsAlias) {
		Utils.getInstances().pay(MainActivity.instance, toolsAlias, this);
    }
}
