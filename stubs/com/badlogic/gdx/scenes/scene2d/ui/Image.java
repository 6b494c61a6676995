// Stand-in for part of libGDX: scene2d Image (draws its region over its bounds).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
    private Drawable drawable;

    public Image(TextureRegion region) {
        a(new TextureRegionDrawable(region));
        e(region.k(), region.j());
    }

    public void a(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void a(SpriteBatch batch, float parentAlpha) {
        draw(batch, this, drawable, parentAlpha);
    }

    static void draw(SpriteBatch batch, Actor actor, Drawable drawable, float parentAlpha) {
        // Any Drawable that is not a TextureRegionDrawable is skipped here, whereas libGDX's Image
        // draws every Drawable it holds.
        if (!(drawable instanceof TextureRegionDrawable)) return;
        Color c = actor.g();
        batch.setColor(c.s, c.r, c.q, c.p * parentAlpha);
        ((TextureRegionDrawable) drawable).draw(batch, actor.t(), actor.u(), actor.k(), actor.l(), actor.s(), actor.h(), actor.o(), actor.p(), actor.n());
    }
}
