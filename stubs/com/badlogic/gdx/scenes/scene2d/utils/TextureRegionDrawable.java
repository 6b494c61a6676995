// Stand-in for part of libGDX: TextureRegionDrawable (real name).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.b.l;

public class TextureRegionDrawable extends l implements Drawable {
    public TextureRegionDrawable(TextureRegion region) {
        super(region);
    }
}
