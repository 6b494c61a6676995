/*
 * Holds one parsed animation: its folder and name, the origin and size applied to the actor,
 * parsed scripts, and frames and elements as parallel arrays, with elements[i] drawn while
 * frames[i] is current.
 */
package com.game.engine.core.animation;

final class AnimationData {

    String folder;

    String name;
    float originX;
    float originY;
    float width;
    float height;

    String[][] scripts;

    Frame[] frames;
    FrameElement[][] elements;

    public AnimationData(String folder, String name, float originX, float originY, float width, float height,
                         String[][] scripts, Frame[] frames, FrameElement[][] elements) {
        this.folder = folder;
        this.name = name;
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.scripts = scripts;
        this.frames = frames;
        this.elements = elements;
    }
}
