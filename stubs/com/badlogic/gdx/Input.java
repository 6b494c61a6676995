// Stand-in for part of libGDX: Input.
package com.badlogic.gdx;

public interface Input {
	/** isKeyPressed */
	boolean b(int key);

	/** setInputProcessor */
	void a(InputProcessor processor);

	/** setCatchBackKey */
	void a(boolean catchBack);

	void e();

	/** vibrate */
	void a(long[] pattern);

	/** getTextInput */
	void a(f listener, String title, String text);

	/** The time of the event being handled, in nanoseconds (what gestures are timed on). */
	long getCurrentEventTime();
}
