// Stand-in for part of libGDX: scene2d InputListener (hooks called with listener-local coordinates; a(event, x, y,
// pointer, button) is touchDown and calls the real-named hook).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputListener implements EventListener {
    @Override
    public boolean handle(InputEvent event) {
        Vector2 p = event.local();
        // Only the three touch types exist here, so default means touchDragged; libGDX's listener
        // also dispatches mouse-move, scroll, enter, exit and key events.
        switch (event.type) {
            case touchDown: return a(event, p.x, p.y, event.pointer, event.button);
            case touchUp: b(event, p.x, p.y, event.pointer, event.button); return true;
            default: a(event, p.x, p.y, event.pointer); return true;
        }
    }

    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(event, x, y, pointer, button);
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void b(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void a(InputEvent event, float x, float y, int pointer) {
    }

    public void a(int unclear) {
    }

    public void b(int unclear) {
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
    }

    public boolean e() {
        return false;
    }
}
