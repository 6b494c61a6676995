// Stand-in for part of the iapppay SMS pay SDK: builds the order text from its fields.
package com.iapppay.sms.util;

public class GenerateInfo {
    public static String getSign(String... fields) {
        return Integer.toHexString(String.join("&", fields).hashCode());
    }

    public static String getOrderInfo(String... fields) {
        return String.join("&", fields);
    }
}
