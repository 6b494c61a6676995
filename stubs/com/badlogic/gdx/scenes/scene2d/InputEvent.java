// Stand-in for part of libGDX: scene2d InputEvent.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputEvent {
    public enum Type { touchDown, touchUp, touchDragged }

    Type type;
    g stage;
    Actor listenerActor;
    float stageX, stageY;
    int pointer, button;
    boolean handled;

    public Type getType() { return type; }
    public float getStageX() { return stageX; }
    public float getStageY() { return stageY; }
    public int getPointer() { return pointer; }
    public int getButton() { return button; }
    public Actor getListenerActor() { return listenerActor; }

    /**
     * Not part of libGDX's InputEvent: maps stage coordinates into the listener actor's space.
     */
    public Vector2 local() {
        Vector2 v = new Vector2();
        v.a(stageX, stageY);
        return listenerActor.stageToLocal(v);
    }
}
