/*
 * Draws a foreground sprite layout that scrolls and repeats. loadSprites reads the layout from
 * JSON into SpriteData entries, setAtlas and updateRegions attach atlas regions by sprite id, the
 * a(float) override advances the scroll offset, and the drawing override tiles the layout along y.
 * The regions must be resolved before the first draw, so the call order is loadSprites, setAtlas,
 * then updateRegions.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.JsonValue;
import com.talvodor.game.GameMain;

public final class ParallaxLayer extends Actor
{

    /**
     * Reads the "data" array. Each element gives id, x, y, transMode, rotation and exDat for one
     * sprite.
     */
    static void loadSprites(ParallaxLayer parallaxlayer, com.badlogic.gdx.c.f f1)
    {
        JsonValue jsonvalue = (new com.badlogic.gdx.utils.JsonReader()).parse(f1).a("data");
        // The array is sized by jsonvalue.e, which also bounds the loop below. An empty array
        // leaves sprites empty.
        parallaxlayer.sprites = new SpriteData[jsonvalue.e];
        int i = 0;
        do
        {
            if(i >= jsonvalue.e)
                return;
            parallaxlayer.sprites[i] = new SpriteData();
            JsonValue jsonvalue1 = jsonvalue.a(i);
            parallaxlayer.sprites[i].spriteId = jsonvalue1.c("id");
            parallaxlayer.sprites[i].x = jsonvalue1.c("x");
            parallaxlayer.sprites[i].y = jsonvalue1.c("y");
            parallaxlayer.sprites[i].transMode = jsonvalue1.c("transMode");
            parallaxlayer.sprites[i].rotation = jsonvalue1.c("rotation");
            parallaxlayer.sprites[i].exData = jsonvalue1.d("exDat");
            i++;
        } while(true);
    }

    /**
     * Looks up each region by the decimal text of spriteId. For example, id 12 looks up "12".
     */
    public final void updateRegions()
    {
        SpriteData aspritedata[] = sprites;
        int i = aspritedata.length;
        for(int j = 0; j < i; j++)
        {
            SpriteData spritedata = aspritedata[j];
            spritedata.region = atlas.b((new StringBuilder()).append(spritedata.spriteId).toString());
        }

    }

    @Override
    public final void a(float f)
    {
        super.a(f);
        // The offset wraps at width and is truncated to int. With speed 200 and width 800, offset
        // 790 plus 200 * 0.05 reaches 800 and wraps to 0.
        offset = (int)(((float)offset + (float)speed * f) % (float)width);
    }

    @Override
    public final void a(SpriteBatch spritebatch, float f)
    {
// Repeats the whole layout every width units along y. It starts one width before the offset so
// that the area below the screen edge is also covered.
label0:
        for(int i = offset - width; i < GameMain.screenScale; i += width)
        {
            int j = 0;
            do
            {
                if(j >= sprites.length)
                    continue label0;
                TextureAtlas.AtlasRegion atlasregion = sprites[j].region;
                int k = sprites[j].x;
                // The scroll offset is applied to y only, and x stays fixed.
                int l = i + sprites[j].y;
                int i1 = atlasregion.k();
                int j1 = atlasregion.j();
                int k1 = sprites[j].rotation;
                // bit 0 mirrors horizontally, bit 1 vertically
                int l1;
                int i2;
                // The mirror flags become scale factors. transMode 3 gives -1 on both axes.
                if((1 & sprites[j].transMode) != 0)
                    l1 = -1;
                else
                    l1 = 1;
                if((2 & sprites[j].transMode) != 0)
                    i2 = -1;
                else
                    i2 = 1;
                // Sprites entirely below zero or beyond GameMain.screenScale are skipped.
                if(l + j1 >= 0 && l <= GameMain.screenScale)
                    spritebatch.a(atlasregion, k, l, i1 / 2, j1 / 2, i1, j1, l1, i2, k1);
                j++;
            } while(true);
        }

        super.a(spritebatch, f);
    }

    public final void setAtlas(TextureAtlas textureatlas)
    {
        atlas = textureatlas;
    }

    public final void setWidth(int width)
    {
        this.width = width;
    }

    TextureAtlas atlas;
    SpriteData sprites[];
    int offset;
    /**
     * Scroll speed in units per second of the value passed to a(float). Level sets width per
     * scene.
     */
    int speed = 200;
    int width = 800;
}
