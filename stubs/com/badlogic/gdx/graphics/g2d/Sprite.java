// Stand-in for part of libGDX: Sprite (only as a particle emitter's region).
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends TextureRegion {
    Sprite(TextureRegion region) {
        setRegion(region);
    }

    public boolean s() {
        return flipY;
    }
}
