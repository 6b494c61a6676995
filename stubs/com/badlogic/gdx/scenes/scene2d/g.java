// Stand-in for part of libGDX: scene2d Stage (obfuscated name g), with touch focus and capture/bubble dispatch.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;

public class g implements InputProcessor {
    private final float width, height;
    private final SpriteBatch batch;
    private final OrthographicCamera camera = new OrthographicCamera();
    private final Group root = new Group();
    private final ArrayList<Focus> focuses = new ArrayList<>();

    public g(float width, float height, SpriteBatch batch) {
        this.width = width;
        this.height = height;
        this.batch = batch;
        camera.a(width, height);
    }

    public void a(float delta) {
        root.a(delta);
    }

    public void b() {
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.c();
        if (root.visible) root.a(batch, 1);
        batch.d();
    }

    public void a(Actor actor) {
        root.b(actor);
    }

    public boolean a(EventListener listener) {
        return root.b(listener);
    }

    public boolean b(EventListener listener) {
        return root.addCaptureListener(listener);
    }

    public boolean c(EventListener listener) {
        return root.removeListener(listener, false);
    }

    public boolean d(EventListener listener) {
        return root.removeListener(listener, true);
    }

    public Group e() {
        return root;
    }

    public float d() {
        return width;
    }

    public OrthographicCamera c() {
        return camera;
    }

    private static final class Focus {
        EventListener listener;
        Actor actor;
        int pointer, button;
    }

    void addTouchFocus(EventListener listener, Actor listenerActor, int pointer, int button) {
        Focus f = new Focus();
        f.listener = listener;
        f.actor = listenerActor;
        f.pointer = pointer;
        f.button = button;
        focuses.add(f);
    }

    private InputEvent event(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        Vector2 v = new Vector2();
        v.a(screenX, screenY);
        camera.unproject(v);
        InputEvent event = new InputEvent();
        event.type = type;
        event.stage = this;
        event.stageX = v.x;
        event.stageY = v.y;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        InputEvent event = event(InputEvent.Type.touchDown, screenX, screenY, pointer, button);
        Actor target = root.a(event.stageX, event.stageY, true);
        return (target == null ? root : target).fire(event);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocuses(event(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0), false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return toFocuses(event(InputEvent.Type.touchUp, screenX, screenY, pointer, button), true);
    }

    private boolean toFocuses(InputEvent event, boolean up) {
        for (Focus f : new ArrayList<>(focuses)) {
            if (f.pointer != event.pointer || up && f.button != event.button) continue;
            if (up) focuses.remove(f);
            event.listenerActor = f.actor;
            if (f.listener.handle(event)) event.handled = true;
        }
        return event.handled;
    }

    @Override
    public boolean keyDown(int keycode) {
        // This always returns false and fires no key event, whereas libGDX's Stage sends key
        // events to the keyboard focus actor.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }
}
