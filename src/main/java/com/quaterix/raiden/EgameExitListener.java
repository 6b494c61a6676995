/*
 * Exit callback that MainActivity passes to CheckTool.exit: cancel does nothing, while exit calls
 * Gdx.app.a() and then ends the process.
 */
package com.quaterix.raiden;

import cn.play.dserv.ExitCallBack;

import com.badlogic.gdx.Gdx;

final class EgameExitListener implements ExitCallBack {
    final MainActivity activity;
    EgameExitListener(MainActivity activity) {
        this.activity = activity;
    }

    public void cancel() {
    }

    public void exit() {
    	Gdx.app.a();
        System.exit(0);
    }
}
