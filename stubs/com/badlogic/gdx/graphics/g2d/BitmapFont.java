// Stand-in for part of libGDX: BitmapFont, here drawing with the TrueType font file it is given, at the
// 18 px the game's layouts imply.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Java2DGL;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.io.InputStream;

public class BitmapFont {
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
    private final Font font;
    private final LineMetrics metrics;
    public final boolean flip;

    public BitmapFont(FileHandle fontFile, boolean flip) {
        try (InputStream in = fontFile.read()) {
            font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(18f);
        } catch (IOException | FontFormatException e) {
            throw new GdxRuntimeException("Couldn't load font: " + fontFile.path(), e);
        }
        metrics = font.getLineMetrics("Ag", FRC);
        this.flip = flip;
    }

    public float getLineHeight() {
        return metrics.getHeight();
    }

    public float width(CharSequence text) {
        float w = 0;
        for (String line : text.toString().split("\n")) w = Math.max(w, (float) font.getStringBounds(line, FRC).getWidth());
        return w;
    }

    /** y is the top of the text (lines go down the y axis when flipped); drawn in the batch colour. */
    public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
        AffineTransform at = Java2DGL.view(batch.getProjectionMatrix(), batch.getTransformMatrix());
        at.translate(x, y);
        if (!flip) at.scale(1, -1);
        batch.gfx.setTransform(at);
        batch.gfx.setComposite(AlphaComposite.SrcOver);
        batch.gfx.setFont(font);
        // Tinted with the batch colour, unlike libGDX, where a font draws in its own colour
        // whatever the batch colour is.
        batch.gfx.setColor(Java2DGL.awt(batch.getColor()));
        String[] lines = text.toString().split("\n");
        for (int i = 0; i < lines.length; i++) batch.gfx.drawString(lines[i], 0, metrics.getAscent() + i * getLineHeight());
    }
}
