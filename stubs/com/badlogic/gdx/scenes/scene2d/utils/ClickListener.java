// Stand-in for part of libGDX: ClickListener (real name); the obfuscated hooks route through the real-named ones.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;

public class ClickListener extends f {
    @Override
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(event, x, y, pointer, button);
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public void b(InputEvent event, float x, float y, int pointer, int button) {
        touchUp(event, x, y, pointer, button);
    }

    /**
     * Only forwards up, unlike libGDX, which calls clicked when a press is released over the
     * actor.
     */
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.b(event, x, y, pointer, button);
    }

    @Override
    public void a(InputEvent event, float x, float y) {
        clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
