package com.prisavia.unlock;

import com.badlogic.gdx.c_2;

public abstract class BackHandler {
	/**
	 * Every new handler calls a(true) on the input; setBackHandler(null) makes the matching
	 * a(false) call.
	 */
	public BackHandler() {
        c_2.i.a(true);
    }

	public abstract void onBackPressed();
}
