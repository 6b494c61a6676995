// Stand-in for part of the Umeng analytics agent (obfuscated names): does nothing.
package com.umeng.analytics.b;

import android.content.Context;

/**
 * Unlike the Umeng agent, nothing here records or sends data.
 */
public class a {
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }

    public static void d(Context context) {
    }

    public static void a(String eventId) {
    }

    public static void a(Context context, String eventId, String label) {
    }

    public static void b() {
    }

    public static void b(String page) {
    }

    public static void c(String page) {
    }

    public static void d(String event) {
    }
}
