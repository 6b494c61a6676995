// Stand-in for part of the egame exit-confirmation SDK: the caller exits right after, so it does nothing.
package cn.play.dserv;

import android.content.Context;

public class CheckTool {
    public static void exit(Context context, ExitCallBack callback) {
    }
}
