/*
 * Draws one texture region tiled along x and scrolls it. The a(float) override advances offset
 * modulo the region's j() value, and the drawing override repeats the image from one tile before
 * the actor's x to 848, restoring x afterwards.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class ScrollingBackground extends com.badlogic.gdx.scenes.scene2d.ui.Image
{

    public ScrollingBackground(Level level, TextureRegion textureregion, int speed)
    {
        super(textureregion);
        owner = level;
        this.speed = speed;
        // The tiling period is the region's j() value, read once at construction.
        width = textureregion.j();
    }

    @Override
    public final void a(float f)
    {
        super.a(f);
        // The offset wraps at width. For example, speed 100 and width 400 take offset 390 past 400
        // back to the start.
        offset = (int)(((float)offset + (float)speed * f) % (float)width);
    }

    @Override
    public final void a(SpriteBatch spritebatch, float f)
    {
        // The actor's own x is saved here. The loop moves the actor for each tile and restores it
        // afterwards, so the shifts never accumulate between frames.
        float f1 = u();
        // tile the region across the visible area
        for(float f2 = (f1 - (float)width) + (float)offset; f2 < 848.0F; f2 += width)
        {
            k(f2);
            super.a(spritebatch, f);
        }

        k(f1);
    }

    int offset;
    final Level owner;
    int speed;
    int width;
}
