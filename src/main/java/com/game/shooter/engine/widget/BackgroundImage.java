/*
 * An actor with no texture that draws a solid rectangle through ShapeDrawer.fillRect, building a
 * new Color on each draw so that the alpha scaling leaves the actor's own colour unchanged.
 */
package com.game.shooter.engine.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prisavia.unlock.ShapeDrawer;

/**
 * Fills its bounds with its colour, the alpha taken times the parent's (masks and fades).
 */
public class BackgroundImage extends Actor {
	public final void d(float x, float y, float width, float height) {
		b(x, y, width, height);
	}

	@Override
	public void a(SpriteBatch batch, float parentAlpha) {
		Color color = g();
		ShapeDrawer.fillRect(batch, new Color(color.s, color.r, color.q, color.p * parentAlpha), t(), u(), s(), h());
	}
}
