// Stand-in for part of libGDX: TextureAtlas, reading the text atlas format and its page images (regions flipped for the y-down camera).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class TextureAtlas {
    private final Set<Texture> textures = new LinkedHashSet<>();
    private final HashMap<String, AtlasRegion> regions = new HashMap<>();

    public TextureAtlas(FileHandle packFile) {
        Texture page = null;
        AtlasRegion region = null;
        for (String line : packFile.readString().split("\r?\n")) {
            String t = line.trim();
            int colon = t.indexOf(':');
            if (t.isEmpty()) {
                page = null;
            } else if (page == null) {
                textures.add(page = new Texture(packFile.sibling(t)));
                region = null;
            } else if (colon < 0) {
                region = new AtlasRegion(page, 0, 0, 0, 0);
                region.flip(false, true);
                region.b = t;
                regions.putIfAbsent(t, region);
            } else if (region != null) {
                String[] v = t.substring(colon + 1).split(",");
                String key = t.substring(0, colon);
                int v0 = key.equals("rotate") ? 0 : Integer.parseInt(v[0].trim());
                int v1 = v.length > 1 ? Integer.parseInt(v[1].trim()) : 0;
                // Other keys, split among them, are skipped, so k stays null, unlike libGDX, which
                // reads splits into the region.
                switch (key) {
                    case "rotate": region.rotate = v[0].trim().equals("true"); break;
                    case "xy": region.x = v0; region.y = v1; break;
                    case "size":
                        region.h = region.f = v0;
                        region.g = region.e = v1;
                        region.width = region.rotate ? v1 : v0;
                        region.height = region.rotate ? v0 : v1;
                        break;
                    case "orig": region.f = v0; region.e = v1; break;
                    case "offset": region.c = v0; region.d = v1; break;
                    case "index": region.a = v0; break;
                }
            }
        }
    }

    public AtlasRegion b(String name) {
        return regions.get(name);
    }

    public AtlasRegion findRegion(String name) {
        return b(name);
    }

    public Set<Texture> c() {
        return textures;
    }

    /** Fields: a index, b name, c/d offset, e/f original height/width, g/h packed height/width, k splits. */
    public static class AtlasRegion extends TextureRegion {
        public int a, e, f, g, h;
        public String b;
        public float c, d;
        public int[] k;
        public boolean rotate;

        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
            h = f = width;
            g = e = height;
        }

        public AtlasRegion(AtlasRegion r) {
            setRegion(r);
            a = r.a;
            b = r.b;
            c = r.c;
            d = r.d;
            e = r.e;
            f = r.f;
            g = r.g;
            h = r.h;
            k = r.k;
            rotate = r.rotate;
        }
    }
}
