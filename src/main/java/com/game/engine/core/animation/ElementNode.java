/*
 * Turns one FrameElement into something drawable. resType 0 resolves an atlas region through
 * AnimationActor.atlasCache and fetches and records the atlas on first use. Any other type expands
 * the referenced animation's elements at curFrame into child nodes. In absolute mode each child is
 * combined with this element here, so drawing needs only the actor's snapshot.
 */
package com.game.engine.core.animation;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.prisavia.unlock.Assets;

final class ElementNode {

    final AnimationActor owner;
    ElementNode[] children;
    TextureAtlas.AtlasRegion region;
    FrameElement element;

    int transMode;
    float rotation;

    // rotation and transMode start from the element; children of a nested animation overwrite them
    public ElementNode(AnimationActor o, FrameElement f, boolean encapsulated) {
        this.owner = o;

        this.transMode = f.transMode;
        this.rotation = f.rotation;

        // combineElements returns a shared scratch instance, so an encapsulated node copies it
        // before the next call overwrites it.
        if (encapsulated) {
            this.element = new FrameElement(f);
        } else {
            this.element = f;
        }

        switch (f.resType) {
            default:
                short curFrame = f.curFrame;
                FrameElement[] untransformedElements = AnimationCache.getAnimation(
                        AnimationCache.makeKey(f.resDir, f.resName)).elements[curFrame];
                children = new ElementNode[untransformedElements.length];
                for (int i = 0; i < untransformedElements.length; i++) {
                    FrameElement childFrame = untransformedElements[i];
                    if (o.absolute) childFrame = AnimationActor.combineElements(f, childFrame);

                    children[i] = new ElementNode(o, childFrame, o.absolute);
                    // The child's element may be a combined copy, so its rotation and flip bits
                    // come from the unchanged source element, and AnimationActor.drawElement uses
                    // them.
                    children[i].rotation = untransformedElements[i].rotation;
                    children[i].transMode = untransformedElements[i].transMode;
                }
                break;
            case 0:

                String resDir = f.resDir;
                String resName = f.resName;

                // The resolver's result replaces resDir for the atlas lookup; resName still comes
                // from the element.
                if (o.nameResolver != null) {
                    NameResolver resolver = o.nameResolver;
                    String group = o.groupName;
                    resDir = resolver.resolveName();
                }

                TextureAtlas atlas = (TextureAtlas) AnimationActor.atlasCache.c(resDir);
                if (atlas == null) {
                    atlas = Assets.getAtlas(resDir + ".pack");

                    AnimationActor.atlasCache.a(resDir, atlas);

                    // Recorded under the owner's group so that AnimationCache.unload can release
                    // the atlas.
                    Array usedAtlasPaths = AnimationCache.getLoadedPack(o.groupName);
                    final boolean contains = usedAtlasPaths.a(resDir, false);
                    if (!contains) {
                        usedAtlasPaths.a(resDir);
                    }
                }

                region = atlas.findRegion(resName);
                break;
        }
    }
}
