/*
 * Do-nothing IntCallback that GameMain installs on Windows: onResult ignores its index, and the
 * six fields only hold the constants 0 to 5.
 */
package com.talvodor.game;

import com.a.a.b.menu.IntCallback;

public final class NullPlatform implements IntCallback {
    final  int index0;
    final  int index1;
    final  int index2;
    final  int index3;
    final  int index4;
    final  int index5;

    public NullPlatform() {
        this.index0 = 0;
        this.index1 = 1;
        this.index2 = 2;
        this.index3 = 3;
        this.index4 = 4;
        this.index5 = 5;
    }

    @Override
    public final void onResult(int index) {
    }
}
