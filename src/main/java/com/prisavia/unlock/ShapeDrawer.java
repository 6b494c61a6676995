/*
 * Draws filled rectangles and outlines with one shared ShapeRenderer while sprite-batch drawing is
 * in progress. Each public call runs begin, one shape call and then end. This sets the batch aside
 * for the shape and hands drawing back to it afterwards, so callers must be inside batch drawing.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

public final class ShapeDrawer
{
	/**
	 * getShapeRenderer returns this same instance, so settings changed from outside carry over.
	 * begin sets the matrices, color and type again on every call.
	 */
	private static ShapeRenderer shapeRenderer = new ShapeRenderer(1000);

	public static ShapeRenderer getShapeRenderer()
	{
		return shapeRenderer;
	}

	private static void end(SpriteBatch batch)
	{
		// This reverses begin: the shape renderer finishes first, and then the batch takes drawing
		// back.
		shapeRenderer.a();
		batch.c();
	}

	public static void fillRect(SpriteBatch batch, Color color, float x, float y, float width, float height)
	{
		begin(batch, ShapeType.Filled, color);
		shapeRenderer.e(x, y, width, height);
		end(batch);
	}

	public static void drawOutline(SpriteBatch batch, Color color, float x, float y,
			float radius1, float radius2, float degrees, float outerDegrees, float innerDegrees)
	{
		begin(batch, ShapeType.Line, color);
		shapeRenderer.a(x, y, radius1, radius2, degrees, outerDegrees, innerDegrees);
		end(batch);
	}

	// Suspends the sprite batch and draws shapes with its matrices and alpha blending.
	private static void begin(SpriteBatch batch, ShapeType type, Color color)
	{
		batch.d();

		Gdx.gl.glEnable(GL10.GL_BLEND);
		Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Copying both batch matrices makes shapes land in the same coordinate space as the
		// sprites around them.
		shapeRenderer.a(batch.g());
		shapeRenderer.b(batch.h());
		shapeRenderer.a(color);
		shapeRenderer.a(type);
	}
}
