// Stand-in for part of the MM purchase SDK: every order is answered unpaid unless a test sets paid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
    public static boolean paid;
    private static final Purchase instance = new Purchase();

    public static Purchase getInstance() {
        return instance;
    }

    /**
     * Gives the bare code as text, not the MM SDK's readable reason.
     */
    public static String getReason(int code) {
        return String.valueOf(code);
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
    }

    public void order(Context context, String paycode, OnPurchaseListener listener) {
        if (paid) {
            listener.onBillingFinish(102, new HashMap());
        } else {
            listener.onBillingFinish(401, null);
        }
    }
}
