/*
 * Describes one placed element: a resource reference (resType 0 names region resName in atlas
 * resDir, any other type names another animation at curFrame), its transform, the transMode flip
 * bits and an argb tint, where -1 means untinted. The constructor copies every field from fe and
 * shares its script array; with null it leaves the defaults, as AnimationActor's scratch instances
 * do.
 */
package com.game.engine.core.animation;

final class FrameElement {
    public String resDir;
    public String resName;
    public String name;
    public byte resType;
    public short curFrame;
    public float posX;
    public float posY;
    public float originX;
    public float originY;
    public float width;
    public float height;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public byte transMode;
    public int argb;
    public String[] script;

    public FrameElement(FrameElement fe) {
        if (fe != null) {
            resDir = fe.resDir;
            resName = fe.resName;
            resType = fe.resType;
            curFrame = fe.curFrame;
            transMode = fe.transMode;
            script = fe.script;
            name = fe.name;
            originX = fe.originX;
            originY = fe.originY;
            posX = fe.posX;
            posY = fe.posY;
            width = fe.width;
            height = fe.height;
            scaleX = fe.scaleX;
            scaleY = fe.scaleY;
            rotation = fe.rotation;
            argb = fe.argb;
        }
    }
}
