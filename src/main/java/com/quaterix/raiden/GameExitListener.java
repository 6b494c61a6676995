/*
 * Exit callback that MainActivity passes to GameInterface.exit when the unit is "he". Cancelling
 * keeps the game running, while confirming finishes the activity, calls Gdx.app.a() and terminates
 * the process.
 */
package com.quaterix.raiden;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;

final class GameExitListener implements GameInterface.GameExitCallback {
    final MainActivity activity;
    GameExitListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onCancelExit() {
    }

    public void onConfirmExit() {
        activity.finish();
        Gdx.app.a();
        System.exit(0);
    }
}
