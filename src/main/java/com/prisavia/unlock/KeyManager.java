package com.prisavia.unlock;

import com.badlogic.gdx.c_2;

public final class KeyManager {
	private static BackHandler backHandler;
	private static boolean backHandled = false;

	static BackHandler getBackHandler() {
		return backHandler;
	}

	/**
	 * A null handler leaves any stored handler in place; only a non-null one replaces it and
	 * registers the key updater.
	 */
	public static void setBackHandler(BackHandler backHandler) {
		if (backHandler != null) {
			KeyManager.backHandler = backHandler;
			StageManager.registerUpdater("deviceKeyUpdate", new BackListener());
		} else {
			c_2.i.e();
			c_2.i.a(false);
		}
	}

	/**
	 * A latch set on press and cleared by BackListener once both keys are up.
	 */
	static void setBackHandled(boolean backHandled) {
		KeyManager.backHandled = backHandled;
	}

	public static void vibrate(long[] pattern) {
		c_2.i.a(pattern);
	}

	static boolean isBackHandled() {
		return backHandled;
	}
}
