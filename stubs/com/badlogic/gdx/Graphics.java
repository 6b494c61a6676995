// Stand-in for part of libGDX: Graphics (a() delta time, g()/f() screen size, h() GL20 available).
package com.badlogic.gdx;

public interface Graphics {
	float a();

	int g();

	int f();

	boolean h();
}
