// Stand-in for part of the China Unicom pay SDK: every order is answered failed unless a test sets paid.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
    public static boolean paid;
    private static final Utils instance = new Utils();

    public interface UnipayPayResultListener {
        void PayResult(String paycode, int flag, String desc);
    }

    public static Utils getInstances() {
        return instance;
    }

    public void initSDK(Context context, int mode) {
    }

    public void pay(Context context, String paycode, UnipayPayResultListener listener) {
        listener.PayResult(paycode, paid ? 1 : 2, paid ? "paid" : "failed");
    }
}
