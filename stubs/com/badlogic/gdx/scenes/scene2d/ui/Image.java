// Stand-in for part of libGDX: scene2d Image (real name).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends e {
    public Image(TextureRegion region) {
        super(region);
    }
}
