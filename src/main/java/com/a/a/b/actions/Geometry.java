/*
 * Provides 2D helpers for angles, segment crossing and mapping a point or rectangle through an
 * actor's scale and rotation. lineIntersect writes its result into the shared point, and
 * computeOffset both reads and rewrites that same point, so callers read it with getPointX and
 * getPointY before another call changes it. The static scratch arrays make these methods unsuited
 * to overlapping calls.
 */
package com.a.a.b.actions;

import com.a.a.b.a.actor.GameActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class Geometry {
	private static final float[] point = new float[2];
	private static final float[] corners = new float[8];
	private static float[] localX = new float[4];
	private static float[] localY = new float[4];
	private static float[] baseX = new float[4];
	private static float[] baseY = new float[4];

	public static float getPointX() {
		return point[0];
	}

	public static float getPointY() {
		return point[1];
	}

	/**
	 * acos gives 0 to 180 degrees from the x offset (57.295776 is degrees per radian), and a
	 * positive y offset mirrors it to 360 minus that. From (0,0), target (0,-1) gives 90 and (0,1)
	 * gives 270; equal points give 0.
	 */
	public static float angleDegrees(float x, float y, float targetX, float targetY) {
		float deltaX;
		if (x != targetX || y != targetY) {
			deltaX = targetX - x;
			float deltaY = targetY - y;
			deltaX = 57.295776F * (float) Math.acos(deltaX / (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY));
			if (deltaY > 0.0F) {
				deltaX = 360.0F - deltaX;
			}
		} else {
			deltaX = 0.0F;
		}

		return deltaX;
	}

	public static void setPoint(float x, float y) {
		point[0] = x;
		point[1] = y;
	}

	public static boolean lineIntersect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		// order each pair so that the first value is the larger one
		if (!(x1 > x2)) {
			float swap = x1;
			x1 = x2;
			x2 = swap;
		}

		if (!(y1 > y2)) {
			float swap = y1;
			y1 = y2;
			y2 = swap;
		}

		if (!(x3 > x4)) {
			float swap = x4;
			x4 = x3;
			x3 = swap;
		}

		if (!(y3 > y4)) {
			float swap = y3;
			y3 = y4;
			y4 = swap;
		}

		float dx1 = x2 - x1;
		float dx2 = x4 - x3;
		float dy1 = y2 - y1;
		float dy2 = y4 - y3;
		float cross = dy1 * dx2 - dy2 * dx1;
		// A zero cross product means the two directions are parallel, so there is no single
		// crossing point and the result is false with point unchanged.
		if (cross != 0.0F) {
			float cx = (((((y4 - y2) * dx1) * dx2 + dy1 * dx2 * x2) - dy2 * dx1 * x4) / cross);
			float cy;
			// If dx1 is zero the cross product reduces to dy1 * dx2, so reaching the else branch
			// means dx2 is non-zero.
			if (dx1 != 0.0F) {
				cy = cx - x2;
				cy = cy * dy1 / dx1 + y2;
			} else {
				cy = cx - x4;
				cy = cy * dy2 / dx2 + y4;
			}

			// the crossing point must lie within both segments' bounds, with a tolerance of one unit
			if (!(x2 - cx > 1.0F) && !(cx - x1 > 1.0F) && !(y2 - cy > 1.0F) && !(cy - y1 > 1.0F)) {
				if (!(x4 - cx > 1.0F) && !(cx - x3 > 1.0F) && !(y4 - cy > 1.0F) && !(cy - y3 > 1.0F)) {
					point[0] = cx;
					point[1] = cy;
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * data holds x, y, width and height; outPoints needs at least 8 slots and receives the corners
	 * (x,y), (x+w,y), (x+w,y+h), (x,y+h) as x,y pairs, filled in place and returned.
	 */
	public static float[] computeQuad(GameActor actor, int[] data, float[] outPoints) {
		// corners of the rectangle given as x, y, width, height
		outPoints[6] = outPoints[0] = data[0];
		outPoints[3] = outPoints[1] = data[1];
		outPoints[4] = outPoints[2] = outPoints[0] + data[2];
		outPoints[7] = outPoints[5] = outPoints[1] + data[3];
		float actorX = actor.k();
		float actorY = actor.l();
		// k() and l() are read before the origin is zeroed and passed back to setOrigin at the
		// end, so the actor's origin is left as read.
		actor.setOrigin(0.0F, 0.0F);
		float scaleX = actor.getScaleX();
		float scaleY = actor.getScaleY();
		float rotation = actor.getRotation();
		for (int i = 0; i < 4; ++i) {
			float dx = outPoints[i * 2];
			float dy = outPoints[i * 2 + 1];
			localX[i] = dx - actor.k();
			localY[i] = dy - actor.l();
			// This reduces to the actor position for every corner, so each corner is scaled and
			// rotated as an offset from the actor position and then shifted by that base.
			baseX[i] = dx + actor.t() - localX[i];
			baseY[i] = dy + actor.u() - localY[i];
			if (scaleX != 1.0F || scaleY != 1.0F) {
				localX[i] *= scaleX;
				localY[i] *= scaleY;
			}
		}

		// A zero rotation skips the trigonometry and only adds the scaled offsets to their bases.
		if (rotation == 0.0F) {
			for (int i = 0; i < 4; ++i) {
				outPoints[i * 2] = localX[i] + baseX[i];
				outPoints[i * 2 + 1] = localY[i] + baseY[i];
			}
		} else {
			float cosVal = com.badlogic.gdx.math.MathUtils.c(rotation);
			float sinVal = com.badlogic.gdx.math.MathUtils.f(rotation);
			for (int i = 0; i < 4; ++i) {
				outPoints[i * 2] = localX[i] * cosVal - localY[i] * sinVal + baseX[i];
				outPoints[i * 2 + 1] = localY[i] * cosVal + localX[i] * sinVal + baseY[i];
			}
		}
		actor.setOrigin(actorX, actorY);
		return outPoints;
	}

	/**
	 * With no scale or rotation the result is the point plus t() and u(): pivotX = t() + k() and
	 * localX = point[0] - k(), which sum to point[0] + t(). Otherwise the offset from k() and l()
	 * is scaled and rotated before the pivot is added back.
	 */
	public static float[] computeOffset(Actor actor) {
		float pointX = actor.t() + point[0];
		float pointY = actor.u() + point[1];
		float toOriginX = actor.k() - point[0];
		float toOriginY = actor.l() - point[1];
		float scaleX = actor.o();
		float scaleY = actor.p();
		float rotation = actor.n();
		float localX = -toOriginX;
		float localY = -toOriginY;
		float pivotX = pointX - localX;
		float pivotY = pointY - localY;
		if (scaleX != 1.0F || scaleY != 1.0F) {
			localX *= scaleX;
			localY *= scaleY;
		}
		if (rotation == 0.0F) {
			point[0] = localX + pivotX;
			point[1] = localY + pivotY;
		} else {
			float cosVal = com.badlogic.gdx.math.MathUtils.c(rotation);
			float sinVal = com.badlogic.gdx.math.MathUtils.f(rotation);
			point[0] = localX * cosVal - localY * sinVal + pivotX;
			point[1] = localX * sinVal + cosVal * localY + pivotY;
		}
		return point;
	}

	public static int[] parseInts(String[] tokens) {
		return parseIntRange(tokens, 0, tokens.length);
	}

	/**
	 * Skips the first offset tokens; {"a","3","4"} with offset 1 gives {3, 4}. Any non-numeric
	 * token throws NumberFormatException.
	 */
	public static int[] parseInts(String[] tokens, int offset) {
		return parseIntRange(tokens, offset, tokens.length);
	}

	private static int[] parseIntRange(String[] tokens, int start, int end) {
		int[] result = new int[end - start];
		for (int i = 0; i < result.length; ++i)
			result[i] = Integer.parseInt(tokens[i + start]);
		return result;
	}
}
