// Stand-in for part of libGDX: ActorGestureListener (real name); the obfuscated pan/fling hooks call pan/fling.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.a;

/**
 * Only pan and fling exist here, whereas libGDX also offers tap, longPress, zoom and pinch.
 */
public class ActorGestureListener extends a {
    @Override
    public void a(InputEvent event, float x, float y, float deltaX, float deltaY) {
        pan(event, x, y, deltaX, deltaY);
    }

    public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
    }

    @Override
    public void a(InputEvent event, float velocityX, float velocityY, int button) {
        fling(event, velocityX, velocityY, button);
    }

    public void fling(InputEvent event, float velocityX, float velocityY, int button) {
    }
}
