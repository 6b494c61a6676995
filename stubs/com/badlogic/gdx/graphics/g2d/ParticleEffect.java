// Stand-in for part of libGDX: ParticleEffect, showing its emitters' one region while it runs.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.a_2;
import java.util.HashMap;

public class ParticleEffect {
    private static final HashMap<String, TextureAtlas> ATLASES = new HashMap<>();
    private final a_2 emitters = new a_2();
    private float duration, time, x, y, scale = 1;

    public ParticleEffect() {
    }

    public ParticleEffect(ParticleEffect effect) {
        for (Object emitter : effect.emitters) emitters.a(emitter);
        duration = effect.duration;
        scale = effect.scale;
    }

    /** Reads the emitter's image path and duration (ms) from the effect file. */
    public void load(FileHandle effectFile, FileHandle imagesDir) {
        String[] lines = effectFile.readString().split("\r?\n");
        String image = null;
        for (int i = 1; i < lines.length; i++) {
            String before = lines[i - 1].trim();
            if (before.equals("- Image Path -")) image = lines[i].trim();
            if (before.equals("- Duration -")) duration = Float.parseFloat(lines[i].substring(lines[i].indexOf(':') + 1).trim());
        }
        image = image.substring(Math.max(image.lastIndexOf('/'), image.lastIndexOf('\\')) + 1);
        TextureRegion region;
        if (imagesDir.name().endsWith(".pack")) {
            region = ATLASES.computeIfAbsent(imagesDir.path(), p -> new TextureAtlas(imagesDir))
                    .b(image.contains(".") ? image.substring(0, image.lastIndexOf('.')) : image);
        } else {
            Texture t = new Texture(imagesDir.child(image));
            region = new TextureRegion(t, 0, 0, t.m(), t.k());
        }
        emitters.a(new ParticleEmitter(new Sprite(region)));
    }

    public a_2 b() {
        return emitters;
    }

    public void start() {
        time = 0;
    }

    public void reset() {
        time = 0;
    }

    /**
     * Only the clock advances: no particles are emitted or moved, unlike libGDX, and delta seconds
     * become milliseconds to match the file's duration.
     */
    public void update(float delta) {
        time += delta * 1000;
    }

    public boolean isComplete() {
        return time >= duration;
    }

    public void draw(SpriteBatch batch) {
        if (isComplete()) return;
        for (Object e : emitters) {
            Sprite s = ((ParticleEmitter) e).b();
            batch.a(s, x - s.width / 2f, y - s.height / 2f, s.width / 2f, s.height / 2f, s.width, s.height, scale, scale, 0);
        }
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Emitters here never loop, so every effect completes at the end of its duration. */
    public void allowCompletion() {
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void scaleEffect(float scale) {
        this.scale *= scale;
    }

    /**
     * Empty body: unlike libGDX, the loaded textures are not disposed.
     */
    public void dispose() {
    }
}
