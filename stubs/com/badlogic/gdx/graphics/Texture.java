// Stand-in for part of libGDX: Texture, a Java2D image.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class Texture {
    public final BufferedImage image;

    public Texture(FileHandle file) {
        try (InputStream in = file.read()) {
            BufferedImage src = ImageIO.read(in);
            image = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
            image.getGraphics().drawImage(src, 0, 0, null);
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't load file: " + file.path(), e);
        }
    }

    /**
     * The format is ignored and the image is always ARGB, unlike libGDX.
     */
    public Texture(int width, int height, Pixmap.Format format) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public int m() {
        return image.getWidth();
    }

    public int k() {
        return image.getHeight();
    }

    /**
     * Empty body: unlike libGDX, the filters are ignored, and drawing uses Java2D's default
     * sampling.
     */
    public void a(TextureFilter min, TextureFilter mag) {
    }

    public enum TextureFilter { Linear }
}
