// Stand-in for part of libGDX: TouchableAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a_2;

public class TouchableAction extends a_2 {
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
