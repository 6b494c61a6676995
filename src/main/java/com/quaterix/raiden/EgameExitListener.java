package com.quaterix.raiden;

import cn.play.dserv.ExitCallBack;

import com.badlogic.gdx.c_2;

final class EgameExitListener implements ExitCallBack {
    final MainActivity activity;
    EgameExitListener(MainActivity activity) {
        this.activity = activity;
    }

    public void cancel() {
    }

    public void exit() {
    	c_2.a.a();
        System.exit(0);
    }
}
