// Stand-in for part of libGDX: scene2d Actor (members under the obfuscated names the code calls).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Actor {
    Group parent;
    final Array actions = new Array(), listeners = new Array(), captureListeners = new Array();
    String name;
    Touchable touchable = Touchable.enabled;
    boolean visible = true;
    float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    final Color color = new Color(1, 1, 1, 1);

    public void a(float delta) {
        for (int i = 0; i < actions.c; i++) {
            Action action = (Action) actions.b(i);
            if (action.a(delta) && i < actions.c) {
                int idx = actions.b(i) == action ? i : indexOf(actions, action);
                if (idx != -1) {
                    actions.c(idx);
                    action.setActor(null);
                    i--;
                }
            }
        }
    }

    static int indexOf(com.badlogic.gdx.utils.a_2 array, Object o) {
        for (int i = 0; i < array.c; i++) if (array.b(i) == o) return i;
        return -1;
    }

    public void a(SpriteBatch batch, float parentAlpha) {
        draw(batch, parentAlpha);
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
    }

    public Actor a(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    boolean fire(InputEvent event) {
        Array ancestors = new Array();
        // Every listener on the path is called; libGDX stops once the event is stopped and runs
        // the bubble phase only when the event bubbles.
        for (Group p = parent; p != null; p = p.parent) ancestors.a(p);
        for (int i = ancestors.c - 1; i >= 0; i--) ((Actor) ancestors.b(i)).notify(event, true);
        notify(event, true);
        notify(event, false);
        for (int i = 0; i < ancestors.c; i++) ((Actor) ancestors.b(i)).notify(event, false);
        return event.handled;
    }

    void notify(InputEvent event, boolean capture) {
        for (Object o : (capture ? captureListeners : listeners).a(Object.class)) {
            event.listenerActor = this;
            EventListener listener = (EventListener) o;
            if (listener.handle(event)) {
                event.handled = true;
                if (event.type == InputEvent.Type.touchDown)
                    event.stage.addTouchFocus(listener, this, event.pointer, event.button);
            }
        }
    }

    public boolean b(EventListener listener) {
        // A null listener is stored here, while libGDX addListener throws IllegalArgumentException
        // on null.
        if (indexOf(listeners, listener) != -1) return false;
        listeners.a(listener);
        return true;
    }

    boolean removeListener(EventListener listener, boolean capture) {
        return (capture ? captureListeners : listeners).c(listener, true);
    }

    boolean addCaptureListener(EventListener listener) {
        if (indexOf(captureListeners, listener) != -1) return false;
        captureListeners.a(listener);
        return true;
    }

    public void d() {
        listeners.a();
        captureListeners.a();
    }

    public com.badlogic.gdx.utils.a_2 f() {
        return listeners;
    }

    public com.badlogic.gdx.utils.a_2 i() {
        return captureListeners;
    }

    public void a(Action action) {
        action.setActor(this);
        actions.a(action);
    }

    public boolean b(Action action) {
        if (!actions.c(action, true)) return false;
        action.setActor(null);
        return true;
    }

    public void c() {
        for (int i = actions.c - 1; i >= 0; i--) ((Action) actions.b(i)).setActor(null);
        actions.a();
    }

    public com.badlogic.gdx.utils.a_2 e() {
        return actions;
    }

    public boolean w() {
        return parent != null && parent.c(this);
    }

    public Group m() {
        return parent;
    }

    public void a(Touchable touchable) {
        this.touchable = touchable;
    }

    public boolean v() {
        return visible;
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public float t() { return x; }
    public float u() { return y; }
    public float s() { return width; }
    public float h() { return height; }
    public float k() { return originX; }
    public float l() { return originY; }
    public float n() { return rotation; }
    public float o() { return scaleX; }
    public float p() { return scaleY; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getRotation() { return rotation; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public void setOrigin(float originX, float originY) { b(originX, originY); }

    public void j(float x) { this.x = x; }
    public void k(float y) { this.y = y; }

    public void c(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void g(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void i(float width) { this.width = width; }
    public void c(float height) { this.height = height; }

    public void e(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void b(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void b(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void e(float degrees) { rotation = degrees; }
    public void f(float scale) { scaleX = scaleY = scale; }

    public void d(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void g(float scaleX) { this.scaleX = scaleX; }
    public void h(float scaleY) { this.scaleY = scaleY; }

    public void a(int index) {
        // A negative index is not rejected here, while libGDX setZIndex throws
        // IllegalArgumentException for it.
        if (parent != null && parent.children.c(this, true)) parent.insert(index, this);
    }

    public void d(float unclear) { }

    public void x() { }

    public void a(String name) { this.name = name; }
    public String j() { return name; }

    public Color g() { return color; }

    public void a(Color c) { color.a(c); }

    public void c(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }

    public Vector2 a(Vector2 v) {
        float px = v.x - x, py = v.y - y;
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) return v.a(px, py);
            return v.a((px - originX) / scaleX + originX, (py - originY) / scaleY + originY);
        }
        double rad = Math.toRadians(rotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float tx = px - originX, ty = py - originY;
        return v.a((tx * cos + ty * sin) / scaleX + originX, (tx * -sin + ty * cos) / scaleY + originY);
    }

    Vector2 stageToLocal(Vector2 v) {
        if (parent != null) parent.stageToLocal(v);
        return a(v);
    }
}
