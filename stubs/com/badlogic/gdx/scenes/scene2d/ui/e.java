// Stand-in for part of libGDX: scene2d Image under its obfuscated name (draws its region over its bounds).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.b.l;
import com.badlogic.gdx.scenes.scene2d.b_2;

public class e extends b_2 {
    private g drawable;

    public e(TextureRegion region) {
        a(new l(region));
        e(region.k(), region.j());
    }

    public void a(g drawable) {
        this.drawable = drawable;
    }

    @Override
    public void a(SpriteBatch batch, float parentAlpha) {
        draw(batch, this, drawable, parentAlpha);
    }

    static void draw(SpriteBatch batch, b_2 actor, g drawable, float parentAlpha) {
        if (!(drawable instanceof l)) return;
        Color c = actor.g();
        batch.setColor(c.s, c.r, c.q, c.p * parentAlpha);
        ((l) drawable).draw(batch, actor.t(), actor.u(), actor.k(), actor.l(), actor.s(), actor.h(), actor.o(), actor.p(), actor.n());
    }
}
