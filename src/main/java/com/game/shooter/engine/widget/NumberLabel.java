/*
 * The constructor cuts the digits region into one cell per character of chars. setText stores the
 * text and recomputes the values passed to e from its length, the first cell and spacing. The draw
 * override places one cell per character, looked up by its index in chars.
 */
package com.game.shooter.engine.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a number or short text from a digits region cut into equal cells, 0-9 and then the extra
 * characters. Align 4 centres the text on the position and 7 ends it there; the others start it
 * there.
 */
public class NumberLabel extends Actor {
	private final String chars;
	private final AtlasRegion[] cells;
	private final int spacing;
	private final int align;
	private String text;

	public NumberLabel(TextureRegion digits, String text, String extraChars, int spacing, int align) {
		this.chars = "0123456789" + extraChars;
		this.cells = new AtlasRegion[chars.length()];
		// Integer division: with k() 105 and 11 characters the width is 9, so the cells start at
		// l(), l() + 9 and so on up to l() + 90.
		int width = digits.k() / cells.length;
		for (int i = 0; i < cells.length; i++) {
			cells[i] = new AtlasRegion(digits.n(), digits.l() + i * width, digits.m(), width, digits.j());
			cells[i].a(false, true);
		}
		this.spacing = spacing;
		this.align = align;
		setText(text);
	}

	public NumberLabel(TextureRegion digits, int value, String extraChars, int spacing, int align) {
		this(digits, String.valueOf(value), extraChars, spacing, align);
	}

	public NumberLabel(TextureRegion digits, int value, int spacing, byte align) {
		this(digits, String.valueOf(value), "", spacing, align);
	}

	public NumberLabel(TextureRegion digits, int value) {
		this(digits, value, 0, (byte) 0);
	}

	public final void setValue(int value) {
		setText(String.valueOf(value));
	}

	public final void setText(String text) {
		this.text = text;
		// Worked: 3 characters, a first cell k() of 9 and spacing 2 give 3 * (9 + 2) - 2 = 31,
		// with no spacing after the last character.
		e(text.length() * (cells[0].k() + spacing) - spacing, cells[0].j());
	}

	/** Puts the origin at the middle of the text, so it scales and turns about its centre. */
	public final void a() {
		b(s() / 2, h() / 2);
	}

	@Override
	public void a(SpriteBatch batch, float parentAlpha) {
		Color old = new Color(1, 1, 1, 1).a(batch.f());
		Color color = g();
		batch.a(color.s, color.r, color.q, color.p * parentAlpha);
		float left = align == 7 ? -s() : align == 4 ? -s() / 2 : 0;
		float bottom = align == 4 ? -h() / 2 : 0;
		for (int i = 0; i < text.length(); i++) {
			// indexOf gives -1 for a character not in chars; nothing is drawn for it, but x still
			// advances, so its slot stays empty.
			int cell = chars.indexOf(text.charAt(i));
			float x = left + i * (cells[0].k() + spacing);
			if (cell >= 0) {
				batch.a(cells[cell], t() + x, u() + bottom, k() - x, l() - bottom, cells[cell].k(), cells[cell].j(), o(), p(), n());
			}
		}
		batch.a(old);
	}
}
