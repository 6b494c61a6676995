// Stand-in for part of libGDX: Vector2.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	/** set */
	public Vector2 a(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
}
