// Stand-in for part of libGDX: scene2d InputListener (real-named touchDown hook).
package com.badlogic.gdx.scenes.scene2d;

public class InputListener extends f {
    @Override
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(event, x, y, pointer, button);
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }
}
