// Stand-in for part of libGDX: ApplicationListener (b dispose, c pause, d render, e resize, f resume).
package com.badlogic.gdx;

public interface a_2 {
	void create();

	void b();

	void c();

	void d();

	void e();

	void f();
}
