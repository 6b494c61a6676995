/*
 * On a three-argument event, calls w() on the held group, plays button.ogg, has
 * ChoiceScreen.instance show the scene from GameMain.createScene9(), then defers to the
 * superclass.
 */
package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.prisavia.unlock.SoundManager;

final class ConfirmClickListener extends f {
    final Group stage;

    ConfirmClickListener(Group group) {
        stage = group;
    }

    @Override
    public final void a(InputEvent event, float x, float y) {
        stage.w();
        SoundManager.loopEffect("button.ogg");
        ChoiceScreen.instance.showScreen(GameMain.createScene9());
        super.a(event, x, y);
    }
}
