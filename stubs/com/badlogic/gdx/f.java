// Stand-in for part of libGDX: Input.TextInputListener.
package com.badlogic.gdx;

/**
 * Lacks the canceled() callback of libGDX's TextInputListener.
 */
public interface f {
	void a(String text);
}
