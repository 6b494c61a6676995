// Stand-in for part of the China Mobile game billing SDK: every order is answered failed unless a test sets paid.
package cn.cmgame.billing.api;

import android.content.Context;

public class GameInterface {
    public static boolean paid;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void initializeApp(Context context) {
    }

    public static boolean isMusicEnabled() {
        return true;
    }

    public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
            String cpParam, IPayCallback callback) {
        // Answers synchronously, before doBilling returns, with no payment screen; the SDK calls
        // back only after its own payment UI.
        callback.onResult(paid ? 1 : 2, billingIndex, billingIndex);
    }

    public static void exit(Context context, GameExitCallback callback) {
        callback.onConfirmExit();
    }

    public static void viewMoreGames(Context context) {
        System.out.println("!!! viewMoreGames");
    }
}
