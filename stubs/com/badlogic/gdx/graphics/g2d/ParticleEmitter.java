// Stand-in for part of libGDX: ParticleEmitter (holds the one region it shows).
package com.badlogic.gdx.graphics.g2d;

public class ParticleEmitter {
    private final Sprite sprite;

    ParticleEmitter(Sprite sprite) {
        this.sprite = sprite;
    }

    public Sprite b() {
        return sprite;
    }
}
