// Stand-in for part of libGDX: Sound (a play, b loop -> id; d stop, b pause, c resume).
package com.badlogic.gdx.audio;

public interface Sound {
	long a(float volume);

	long b(float volume);

	void d();

	void b();

	void c();
}
