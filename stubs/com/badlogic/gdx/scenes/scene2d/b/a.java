// Stand-in for part of libGDX: ActorGestureListener under its obfuscated name (tap, pan and fling from the touches it gets).
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class a implements EventListener {
    private static final float TAP_SQUARE = 20, MAX_FLING_DELAY = 0.15f;
    private float downX, downY, lastX, lastY, velocityX, velocityY;
    private long lastTime;
    private boolean panning;

    @Override
    public boolean handle(InputEvent event) {
        float sx = event.getStageX(), sy = event.getStageY();
        long now = Gdx.input.getCurrentEventTime();
        Vector2 p = event.local();
        switch (event.getType()) {
            case touchDown:
                downX = lastX = sx;
                downY = lastY = sy;
                lastTime = now;
                panning = false;
                a(event, p.x, p.y, event.getPointer(), event.getButton());
                return true;
            case touchDragged:
                if (!panning && (Math.abs(sx - downX) > TAP_SQUARE || Math.abs(sy - downY) > TAP_SQUARE)) panning = true;
                if (panning) {
                    float dt = (now - lastTime) / 1e9f;
                    velocityX = dt == 0 ? 0 : (sx - lastX) / dt;
                    velocityY = dt == 0 ? 0 : (sy - lastY) / dt;
                    a(event, p.x, p.y, sx - lastX, sy - lastY);
                }
                lastX = sx;
                lastY = sy;
                lastTime = now;
                return true;
            // Any event type other than touchDown and touchDragged is handled as a release here,
            // whereas libGDX's ActorGestureListener ignores other types and returns false.
            default:
                // The tap count is always 1 here and the tap position is not passed, whereas
                // libGDX counts quick repeated taps.
                if (!panning) a(1);
                else if ((now - lastTime) / 1e9f < MAX_FLING_DELAY) a(event, velocityX, velocityY, event.getButton());
                panning = false;
                b(event, p.x, p.y, event.getPointer(), event.getButton());
                return true;
        }
    }

    public boolean a() {
        return false;
    }

    public void a(int count) {
    }

    public void b() {
    }

    public void c() {
    }

    public void a(InputEvent event, float x, float y, float deltaX, float deltaY) {
    }

    public void a(InputEvent event, float velocityX, float velocityY, int button) {
    }

    public void a(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void b(InputEvent event, float x, float y, int pointer, int button) {
    }
}
