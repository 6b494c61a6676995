// Stand-in for part of libGDX: VisibleAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class VisibleAction extends Action {
    private boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean a(float delta) {
        a_3.a(visible);
        return true;
    }
}
