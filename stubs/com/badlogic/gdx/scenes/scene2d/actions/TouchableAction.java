// Stand-in for part of libGDX: TouchableAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Action;

public class TouchableAction extends Action {
    private Touchable touchable;

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean a(float delta) {
        a_3.a(touchable);
        return true;
    }
}
