/*
 * Static holder of the Back handler and the latch that BackListener uses; setBackHandler(null)
 * leaves the stored handler in place and only makes the two Gdx.input calls.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.Gdx;

public final class KeyManager {
	private static BackHandler backHandler;
	private static boolean backHandled = false;

	static BackHandler getBackHandler() {
		return backHandler;
	}

	public static void setBackHandler(BackHandler backHandler) {
		if (backHandler != null) {
			KeyManager.backHandler = backHandler;
			// Each non-null call registers a new BackListener under the same name.
			StageManager.registerUpdater("deviceKeyUpdate", new BackListener());
		} else {
			Gdx.input.e();
			Gdx.input.a(false);
		}
	}

	static void setBackHandled(boolean backHandled) {
		KeyManager.backHandled = backHandled;
	}

	public static void vibrate(long[] pattern) {
		Gdx.input.a(pattern);
	}

	static boolean isBackHandled() {
		return backHandled;
	}
}
