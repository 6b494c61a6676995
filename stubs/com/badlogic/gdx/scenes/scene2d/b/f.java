// Stand-in for part of libGDX: ClickListener under its obfuscated name; a(event, x, y) is clicked.
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class f extends com.badlogic.gdx.scenes.scene2d.InputListener {
    private static final float TAP_SQUARE = 14;
    private boolean pressed, over;
    private int pressedPointer = -1;
    private float touchDownX = -1, touchDownY = -1;

    @Override
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed || pointer == 0 && button != 0) return false;
        pressed = over = true;
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    @Override
    public void a(InputEvent event, float x, float y, int pointer) {
        if (pointer != pressedPointer) return;
        over = isOver(event.getListenerActor(), x, y);
        if (!over) touchDownX = touchDownY = -1;
    }

    @Override
    public void b(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressed = false;
        pressedPointer = -1;
        // This calls a(event, x, y) on every release over the actor and keeps no tap count,
        // whereas libGDX's ClickListener also counts repeated taps for getTapCount.
        if (isOver(event.getListenerActor(), x, y)) a(event, x, y);
    }

    public void a(InputEvent event, float x, float y) {
    }

    private boolean isOver(Actor actor, float x, float y) {
        Actor hit = actor.a(x, y, true);
        while (hit != null && hit != actor) hit = hit.m();
        return hit != null || touchDownX != -1 && Math.abs(x - touchDownX) < TAP_SQUARE && Math.abs(y - touchDownY) < TAP_SQUARE;
    }

    public boolean isPressed() {
        return pressed && over;
    }
}
