// Stand-in for part of the iapppay SMS pay SDK: the channel setting.
package com.iapppay.sms.model;

public class AppData {
    public static String sdkChannel;
}
