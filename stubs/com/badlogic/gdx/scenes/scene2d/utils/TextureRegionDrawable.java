// Stand-in for part of libGDX: TextureRegionDrawable.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable {
    private final TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) {
        // Only stores the region; libGDX also sets the minimum size from it.
        this.region = region;
    }

    public TextureRegion getRegion() {
        return region;
    }

    public void draw(SpriteBatch batch, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        batch.a(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}
