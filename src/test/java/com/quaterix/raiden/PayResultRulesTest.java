/*
 * Feeds each pay SDK callback class a set of answer codes and reads back
 * UnlockManager.callbackState, the value the callbacks leave for the next frame. The state helper
 * sets that field to -1 before each answer. A callback that leaves it untouched therefore reads as
 * -1, not as the previous call's result. The callbacks run directly on the test thread and no
 * device is started.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;

import com.prisavia.unlock.UnlockManager;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each pay SDK's answer codes map to success (1), failure (0) or cancel (2) for the next frame. */
@RunWith(RobolectricTestRunner.class)
public class PayResultRulesTest {
    @Test
    public void sdkCodesMapToSuccessFailureOrCancel() {
        UniPayListener uni = new UniPayListener();
        // For UniPayListener, codes 1, 9 and 15 all count as success, 3 as cancel and 2 as
        // failure.
        assertEquals(1, state(() -> uni.PayResult("001", 1, "")));
        assertEquals(1, state(() -> uni.PayResult("001", 9, "")));
        assertEquals(1, state(() -> uni.PayResult("001", 15, "")));
        assertEquals(2, state(() -> uni.PayResult("001", 3, "")));
        assertEquals(0, state(() -> uni.PayResult("001", 2, "")));

        HePayCallback he = new HePayCallback();
        // HePayCallback takes the code first: 1 is success, 3 is cancel, and both 2 and 4 are
        // failures.
        assertEquals(1, state(() -> he.onResult(1, "001", "")));
        assertEquals(0, state(() -> he.onResult(2, "001", "")));
        assertEquals(2, state(() -> he.onResult(3, "001", "")));
        assertEquals(0, state(() -> he.onResult(4, "001", "")));

        PurchaseListener mm = new PurchaseListener(null);
        // 102 and 104 both count as success, and the failing 401 is passed a null map, which the
        // callback must accept.
        assertEquals(1, state(() -> mm.onBillingFinish(102, new HashMap())));
        assertEquals(1, state(() -> mm.onBillingFinish(104, new HashMap())));
        assertEquals(0, state(() -> mm.onBillingFinish(401, null)));

        IapPayCallback iap = new IapPayCallback();
        assertEquals(1, state(() -> iap.callbackHandler(true, 0, null, null, null)));
        // A false result with the string code 110009 reads as a cancel, while -1 with no code is a
        // plain failure.
        assertEquals(2, state(() -> iap.callbackHandler(false, 0, null, "110009", null)));
        assertEquals(0, state(() -> iap.callbackHandler(false, -1, null, null, null)));

        EgamePayCallback egame = new EgamePayCallback();
        assertEquals(1, state(() -> egame.paySuccess(new HashMap())));
        assertEquals(0, state(() -> egame.payFailed(new HashMap(), -1)));
        assertEquals(2, state(() -> egame.payCancel(new HashMap())));
    }

    private static int state(Runnable answer) {
        UnlockManager.callbackState = -1;
        answer.run();
        return UnlockManager.callbackState;
    }
}
