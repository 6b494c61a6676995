// Stand-in for part of the iapppay SMS pay SDK: the callback the game implements.
package com.iapppay.sms.callback;

public interface PayCallback {
    void callbackHandler(boolean isSuccess, int code, String transId, String orderId, String signMessage);
}
