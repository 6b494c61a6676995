// Stand-in for part of libGDX: scene2d Label (text in the style's font).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    private final g style;
    private CharSequence text;
    private float fontScale = 1;

    public Label(CharSequence text, g style) {
        this.style = style;
        a(text);
    }

    public void a(CharSequence text) {
        this.text = text;
        // The actor is resized on every text change here, whereas libGDX's Label sizes itself only
        // when constructed.
        e(style.font.width(text) * fontScale, style.font.getLineHeight() * fontScale * text.toString().split("\n", -1).length);
    }

    public CharSequence A() {
        return text;
    }

    public void l(float scale) {
        fontScale = scale;
        a(text);
    }

    @Override
    public void a(SpriteBatch batch, float parentAlpha) {
        Color c = g(), s = style.color;
        batch.setColor(c.s * s.s, c.r * s.r, c.q * s.q, c.p * s.p * parentAlpha);
        Matrix4 old = new Matrix4().set(batch.getTransformMatrix());
        batch.setTransformMatrix(new Matrix4().set(old).translate(t(), style.font.flip ? u() : u() + h(), 0).scale(fontScale, fontScale, 1));
        style.font.draw(batch, text, 0, 0);
        batch.setTransformMatrix(old);
    }
}
