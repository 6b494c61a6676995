// Stand-in for part of libGDX: RemoveActorAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RemoveActorAction extends Action {
    private boolean removed;

    @Override
    public boolean a(float delta) {
        if (!removed) {
            removed = true;
            a_3.w();
        }
        return true;
    }

    @Override
    public void restart() {
        removed = false;
    }
}
