// Stand-in for part of libGDX: Application (a() exit, c() heap size).
package com.badlogic.gdx;

public interface Application {
	void a();

	long c();
}
