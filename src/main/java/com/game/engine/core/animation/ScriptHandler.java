package com.game.engine.core.animation;

/**
 * The frame-script handler AnimationCache holds.
 */
public interface ScriptHandler {
}
