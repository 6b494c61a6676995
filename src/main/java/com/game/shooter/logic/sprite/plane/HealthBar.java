/*
 * Draws a health bar from the ui/fight.pack atlas. load must run before draw. setPercent, fed by
 * Monster.takeDamage, sets how much of the foreground region draw keeps.
 */
package com.game.shooter.logic.sprite.plane;

import com.prisavia.unlock.Assets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class HealthBar extends Actor
{
	private TextureAtlas.AtlasRegion fgRegion;
	private TextureAtlas.AtlasRegion bgRegion;
	private int fullWidth;
	private int percent;

	public final void load()
	{
		TextureAtlas atlas = Assets.getAtlas("ui/fight.pack");

		bgRegion = atlas.b("monBg");
		// fgRegion is an AtlasRegion of its own built from monFg, created on the first load and
		// reused on later loads.
		if (fgRegion != null)
		{
			fgRegion.a(atlas.b("monFg"));
		}
		else
		{
			fgRegion = new TextureAtlas.AtlasRegion(atlas.b("monFg"));
		}

		fullWidth = fgRegion.k();
		fgRegion.b(fullWidth);
		percent = 100;
	}

	@Override
	public final void draw(SpriteBatch spriteBatch, float parentAlpha)
	{
		float posX = t();
		float posY = u();

		spriteBatch.a(bgRegion, posX - bgRegion.k() / 2, 1.0F + (posY - bgRegion.j() / 2));

		// crop the foreground to the remaining health
		int width = percent * fullWidth / 100;
		// Integer maths: 37 percent of a fullWidth of 120 keeps 44. The foreground's draw position
		// uses fullWidth rather than width, so it does not shift as health falls.
		fgRegion.b(width);

		spriteBatch.a(fgRegion, posX - fullWidth / 2, posY - fgRegion.j() / 2);
	}

	public final void setPercent(int percent)
	{
		this.percent = percent;
	}
}
