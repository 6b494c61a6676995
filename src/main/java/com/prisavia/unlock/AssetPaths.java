/*
 * Static helpers for loading assets. The path builders put a folder name in front of a file name,
 * and the award and front builders also add .json. readTextFile reads a FileHandle as UTF-8 text,
 * and applyFilter sets a texture's filters from the shared minFilter and magFilter fields.
 * flipRegion cuts a sub-region out of an atlas region and flips it.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.ap;

import java.io.BufferedReader;

public abstract class AssetPaths
{
    /**
     * These fields are public and shared, so changing either one affects every texture passed to
     * applyFilter after the change.
     */
    public static TextureFilter minFilter = TextureFilter.Linear;
    public static TextureFilter magFilter = TextureFilter.Linear;

    private static BitmapFont defaultFont = null;

    // Cuts a sub-region at an x offset of the given region and flips it vertically;
    // width and height are swapped for rotated regions.
    public static AtlasRegion flipRegion(AtlasRegion region, int xOffset, int width, int height)
    {
        // Which accessor supplies srcY depends on rotate; y is then m() minus that value, and x is
        // l() moved by xOffset.
        int srcY = 0;
        if (region.rotate)
        {
            srcY = region.k();
        }
        else
        {
            srcY = region.j();
        }

        int x = region.l() + xOffset;
        int y = region.m() - srcY;

        // Example: width 20 and height 40 on a rotated region give sw 40 and sh 20; on an
        // unrotated region they stay 20 and 40.
        int sw = 0, sh = 0;

        if (region.rotate)
        {
            sw = height;
            sh = width;
        }
        else
        {
            sw = width;
            sh = height;
        }

        // The new region takes n() from the source and copies rotate, so the flip and the sizes
        // follow the same orientation as the source.
        AtlasRegion region2 = new AtlasRegion(region.n(), x, y, sw, sh);
        region2.rotate = region.rotate;

        region2.a(false, true);

        return region2;
    }

    /**
     * Lines are joined with no separator, so a file holding "a" and "b" on two lines returns "ab".
     * Any exception prints the file and returns null, so callers must handle a null result.
     */
    public static String readTextFile(FileHandle file)
    {
        StringBuffer ret = new StringBuffer();
        BufferedReader buf = null;
        try
        {
            buf = new BufferedReader(file.d("UTF-8"));
            String line;
            while ((line = buf.readLine()) != null)
            {
                ret.append(line);
            }

            return ret.toString();
        }
        catch (Exception e)
        {
            System.out.println("readTextFile Error : " + file);
            e.printStackTrace();
            return null;
        }
        finally
        {
            // This runs on success and on failure, including when buf is still null because
            // opening the reader threw.
            ap.a(buf);
        }
    }

    public static String configPath(String file)
    {
        return "conf/" + file;
    }

    public static void applyFilter(Texture texture)
    {
        texture.a(minFilter, magFilter);
    }

    public static String animPath(String file)
    {
        return "anim/" + file;
    }

    public static String awardPath(String file)
    {
        // award and front are the only builders that add .json; for example awardPath("gold")
        // gives "award/gold.json".
        return "award/" + file + ".json";
    }

    public static String configFilePath(String file)
    {
        return "conf/" + file;
    }

    public static String frontPath(String file)
    {
        return "front/" + file + ".json";
    }

    public static String textPath(String file)
    {
        return "text/" + file;
    }

    public static String levelPath(String file)
    {
        return "level/" + file;
    }

    public static String effectPath(String file)
    {
        return "pfx/" + file;
    }

    public static String fireEffectPath(String file)
    {
        return "fire/" + file;
    }

    public static String audioPath(String file)
    {
        return "audio/" + file;
    }

    public static String picPath(String file)
    {
        return "pic/" + file;
    }

    public static FileHandle loadFile(String name)
    {
        return Gdx.files.b(name);
    }
}
