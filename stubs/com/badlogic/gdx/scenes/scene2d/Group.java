// Stand-in for part of libGDX: scene2d Group (children kept in an Actor[]-backed SnapshotArray).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;

public class Group extends Actor {
    final SnapshotArray children = new SnapshotArray(Actor.class);
    boolean transform = true;

    @Override
    public void a(float delta) {
        super.a(delta);
        Actor[] actors = (Actor[]) children.e();
        for (int i = 0, n = children.c; i < n; i++) actors[i].a(delta);
        children.f();
    }

    @Override
    public void a(SpriteBatch batch, float parentAlpha) {
        Matrix4 old = null;
        if (transform) {
            old = new Matrix4().set(batch.getTransformMatrix());
            batch.setTransformMatrix(new Matrix4().set(old).translate(x + originX, y + originY, 0)
                    .rotate(0, 0, 1, rotation).scale(scaleX, scaleY, 1).translate(-originX, -originY, 0));
        }
        b(batch, parentAlpha);
        if (transform) batch.setTransformMatrix(old);
    }

    public void b(SpriteBatch batch, float parentAlpha) {
        parentAlpha *= color.p;
        Actor[] actors = (Actor[]) children.e();
        for (int i = 0, n = children.c; i < n; i++) {
            Actor child = actors[i];
            if (!child.visible) continue;
            if (transform) {
                child.a(batch, parentAlpha);
            } else {
                child.x += x;
                child.y += y;
                child.a(batch, parentAlpha);
                child.x -= x;
                child.y -= y;
            }
        }
        children.f();
    }

    @Override
    public Actor a(float x, float y, boolean touchable) {
        if (touchable && this.touchable == Touchable.disabled) return null;
        Vector2 point = new Vector2();
        Actor[] actors = (Actor[]) children.e();
        try {
            for (int i = children.c - 1; i >= 0; i--) {
                Actor child = actors[i];
                if (!child.visible) continue;
                point.a(x, y);
                child.a(point);
                Actor hit = child.a(point.x, point.y, touchable);
                if (hit != null) return hit;
            }
        } finally {
            children.f();
        }
        return super.a(x, y, touchable);
    }

    public void b(Actor actor) {
        actor.w();
        children.a(actor);
        actor.parent = this;
    }

    public void a(Actor after, Actor actor) {
        actor.w();
        int index = indexOf(children, after);
        insert(index == -1 ? children.c : index + 1, actor);
        actor.parent = this;
    }

    void insert(int index, Actor actor) {
        Array tail = new Array();
        while (children.c > Math.max(index, 0)) tail.a(children.c(children.c - 1));
        children.a(actor);
        for (int i = tail.c - 1; i >= 0; i--) children.a(tail.b(i));
    }

    public boolean c(Actor actor) {
        // Only clears the parent link; libGDX removeActor also clears the actor's stage and
        // unfocuses it.
        if (!children.c(actor, true)) return false;
        actor.parent = null;
        return true;
    }

    public void b() {
        Actor[] actors = (Actor[]) children.e();
        for (int i = 0, n = children.c; i < n; i++) actors[i].parent = null;
        children.f();
        children.a();
    }

    public SnapshotArray C() {
        return children;
    }

    public void b(boolean transform) {
        this.transform = transform;
    }

    public boolean a(float x, float y, float width, float height) {
        return SpriteBatch.clip(x, y, width, height);
    }
}
