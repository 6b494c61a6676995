/*
 * Sends a purchase of the given item id to the payment SDK named by GameMain.unit.
 * MainActivity.startPayThread posts it to the UI thread. Each SDK's callback class reports the
 * result to UnlockManager. An unknown unit starts no purchase and reports nothing.
 */
package com.quaterix.raiden;

import com.talvodor.game.GameMain;

import com.prisavia.unlock.UnlockManager;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

final class PayRunnable implements Runnable {
	private final String payId;

	PayRunnable(String payId) {
		this.payId = payId;
	}

	public void run() {
		System.out.println("INFO pay : " + payId);

		// == compares references, so only the identical "abc" string instance matches here. Any
		// JVM whose os.name starts with "Windows" also unlocks at once without paying.
		if (payId == "abc" || System.getProperty("os.name").startsWith("Windows")) {// no pay
			UnlockManager.onPurchaseSuccess();
		} else {
			String unit = GameMain.unit;
			if(unit.equals("mm")) {
				OnPurchaseListener prchaseListener = new PurchaseListener(MainActivity.instance);
				Purchase.getInstance().order(MainActivity.instance, payId, prchaseListener);
			}else if(unit.equals("uni")) {
				UniPayListener uniPayListener = new UniPayListener();
				uniPayListener.pay2(payId);
			}else if(unit.equals("he")) {
		    	HePayCallback he = new HePayCallback();
		    	he.pay(payId);
		    }else if(unit.equals("egame")) {
		    	EgamePayCallback eg = new EgamePayCallback();
		    	eg.pay(payId);
		    }else if(unit.equals("iapppay")) {
		    	IapPayCallback ia = new IapPayCallback();
		    	ia.pay(payId);
		    }
		}
	}
}
