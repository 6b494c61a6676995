/*
 * Base for Back key callbacks; constructing one calls Gdx.input.a(true), and
 * KeyManager.setBackHandler(null) calls a(false).
 */
package com.prisavia.unlock;

import com.badlogic.gdx.Gdx;

public abstract class BackHandler {
	public BackHandler() {
        Gdx.input.a(true);
    }

	public abstract void onBackPressed();
}
