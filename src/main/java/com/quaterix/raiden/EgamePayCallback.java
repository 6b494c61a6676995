/*
 * Bridges the EgamePay SDK to UnlockManager: pay sends the alias and the description at
 * UnlockManager.buyIndex, and each listener callback maps to one UnlockManager handler for cancel,
 * failure or success.
 */
package com.quaterix.raiden;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import com.prisavia.unlock.UnlockManager;

public final class EgamePayCallback implements EgamePayListener {
	public static void pay(String toolsAlias) {
		Map<String, String> payInfo = new HashMap<String, String>();
        payInfo.put("toolsAlias", toolsAlias);
        // buyIndex must be set and inside descriptions before pay runs, or the array access
        // throws.
        payInfo.put("toolsDesc", UnlockManager.descriptions[UnlockManager.buyIndex]);
        EgamePay.pay(MainActivity.instance, payInfo, new EgamePayCallback());
	}

	@Override
	public void payCancel(Map arg0) {
		UnlockManager.onPurchaseCancelled();
	}

	@Override
	public void payFailed(Map payInfo, int error) {
		System.out.println("!!! egame pay: " + (String)payInfo.get("toolsAlias") + " " + error);
		UnlockManager.onPurchaseFailed();
	}

	@Override
	public void paySuccess(Map arg0) {
		UnlockManager.onPurchaseSuccess();
	}
	
}
