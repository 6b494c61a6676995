// Stand-in for part of the iapppay SMS pay SDK: every order is answered failed unless a test sets paid.
package com.iapppay.sms.pay;

import android.content.Context;

import com.iapppay.sms.callback.PayCallback;

public class SmsPay {
    public static boolean paid;
    private static final SmsPay instance = new SmsPay();

    public static void init(Context context) {
    }

    public static SmsPay getInstance() {
        return instance;
    }

    public void requestPay(Context context, String orderInfo, PayCallback callback) {
        callback.callbackHandler(paid, paid ? 0 : -1, null, null, null);
    }
}
