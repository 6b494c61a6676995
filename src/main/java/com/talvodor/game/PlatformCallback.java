/*
 * IntCallback that uses an index to pick an entry of UnlockManager.productIds and hands that entry
 * to MainActivity.startPayThread. The six index fields hold 0 to 5 and are not read here.
 */
package com.talvodor.game;

import com.quaterix.raiden.MainActivity;
import com.prisavia.unlock.UnlockManager;
import com.a.a.b.menu.IntCallback;

public final class PlatformCallback implements IntCallback {
    final  int index0;
    final  int index1;
    final  int index2;
    final  int index3;
    final  int index4;
    final  int index5;

    public PlatformCallback() {
        this.index0 = 0;
        this.index1 = 1;
        this.index2 = 2;
        this.index3 = 3;
        this.index4 = 4;
        this.index5 = 5;
    }

    @Override
    public final void onResult( int index) {
    	// An index outside productIds throws ArrayIndexOutOfBoundsException before startPayThread
    	// is called.
    	MainActivity.startPayThread(UnlockManager.productIds[index]);
    }
}
