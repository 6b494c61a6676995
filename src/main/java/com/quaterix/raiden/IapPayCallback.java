/*
 * Buys the item at UnlockManager.buyIndex through SmsPay and reports the outcome to UnlockManager.
 * pay signs the order fields with GenerateInfo.getSign, builds the order string with getOrderInfo,
 * and calls requestPay with this object as the callback. callbackHandler then maps a success flag
 * to success, one specific orderId to cancelled, and every other failure to failed.
 */
package com.quaterix.raiden;

import com.talvodor.game.GameMain;
import com.iapppay.sms.callback.PayCallback;
import com.iapppay.sms.model.AppData;
import com.iapppay.sms.pay.SmsPay;
import com.iapppay.sms.util.GenerateInfo;

import com.prisavia.unlock.UnlockManager;

public final class IapPayCallback implements PayCallback {
	public void pay(String toolsAlias) { 
        // The current time in milliseconds, as a decimal string, serves as the order number in
        // both the signature and the order info.
        String order_no_prefix = System.currentTimeMillis() + "";
        // GameMain.tag is filled by MainActivity from the UMENG_CHANNEL meta-data.
        AppData.sdkChannel = GameMain.tag;
        // buyIndex must be a valid position in itemNames, prices and descriptions, because all
        // three are read at that index here and below.
        String sign = GenerateInfo.getSign("YOUR_IAPPPAY_APP_ID", toolsAlias,
        		UnlockManager.itemNames[UnlockManager.buyIndex], 
        		UnlockManager.prices[UnlockManager.buyIndex], "1", 
        		order_no_prefix, "http://api.game.example:7332/call/iapppay", "YOUR_IAPPPAY_APP_KEY");
        String orderInfo = GenerateInfo.getOrderInfo(UnlockManager.prices[UnlockManager.buyIndex], "1", toolsAlias, 
        		UnlockManager.itemNames[UnlockManager.buyIndex], 
        		order_no_prefix, sign, "http://api.game.example:7332/call/iapppay", "YOUR_IAPPPAY_APP_ID", 
        		"商品名称", "商品描述", UnlockManager.itemNames[UnlockManager.buyIndex], 
        		UnlockManager.descriptions[UnlockManager.buyIndex]);
        SmsPay.getInstance().requestPay(MainActivity.instance, orderInfo, this);
	}
	
	public void callbackHandler (final boolean isSuccess, 
	        		                     final int arg1, 
	        		                     final String transId, 
	        		                     final String orderId, 
	        		                     final String signMessage) {
		System.out.println("!!! iapppay callback: " + isSuccess + " " + arg1 + " " + transId + " " + orderId + " " + signMessage);
		if (true == isSuccess) { //支付成功
	        UnlockManager.onPurchaseSuccess();
		} else {
			// Only a failure whose orderId equals "110009" counts as a user cancel.
			if ("110009".equals(orderId)) {
				UnlockManager.onPurchaseCancelled();
			} else {
				UnlockManager.onPurchaseFailed();
			}
		} 
	}
}
