/*
 * Holds a frame's delay, which FrameCursor repeats that many times (zero adds no entry, a negative
 * value a hidden one), and the frame's parsed scripts.
 */
package com.game.engine.core.animation;

final class Frame {
    public int delay;
    public String[][] scripts;

    public Frame(int delay, String[][] scripts) {
        this.delay = delay;
        this.scripts = scripts;
    }
}
