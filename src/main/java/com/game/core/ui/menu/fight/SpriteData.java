/*
 * Plain holder for one parallax sprite: loadSprites fills every field but region, which
 * updateRegions fills.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public final class SpriteData
{

    public SpriteData()
    {
    }

    String exData;
    /**
     * The atlas region name is the decimal text of this id.
     */
    int spriteId;
    TextureAtlas.AtlasRegion region;
    int rotation;
    /**
     * Bit 0 mirrors the sprite on x and bit 1 mirrors it on y.
     */
    int transMode;
    int x;
    int y;
}
