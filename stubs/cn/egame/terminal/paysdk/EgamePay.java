// Stand-in for part of the China Telecom egame pay SDK: every order is answered failed unless a test sets paid.
package cn.egame.terminal.paysdk;

import android.content.Context;

import java.util.Map;

public class EgamePay {
    public static boolean paid;

    public static void init(Context context) {
    }

    public static void pay(Context context, Map<String, String> payInfo, EgamePayListener listener) {
        if (paid) {
            listener.paySuccess(payInfo);
        } else {
            listener.payFailed(payInfo, -1);
        }
    }
}
