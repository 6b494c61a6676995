package com.prisavia.unlock;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Gdx;

public abstract class BackHandler {
	/**
	 * Every new handler calls a(true) on the input; setBackHandler(null) makes the matching
	 * a(false) call.
	 */
	public BackHandler() {
        ((Input)Gdx.input).a(true);
    }

	public abstract void onBackPressed();
}
