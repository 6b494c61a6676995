// Stand-in for part of libGDX: Music (d play, c pause, e stop, b isPlaying, a looping/volume).
package com.badlogic.gdx.audio;

public interface Music {
	void d();

	void c();

	void e();

	boolean b();

	void a(boolean looping);

	void a(float volume);
}
