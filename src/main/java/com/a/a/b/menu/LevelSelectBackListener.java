/*
 * Back button handler for LevelSelectScreen. It keeps only its owner, and each click configures a
 * fresh slice transition before handing it and the new scene to the owner.
 */
package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.prisavia.unlock.SoundManager;
import com.game.app.engine.transition.SliceTransition;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Plays the back sound and asks for the menu screen with a slice transition before the base click
 * handling runs.
 */
final class LevelSelectBackListener extends ClickListener {
    final com.a.a.b.menu.LevelSelectScreen owner;

    LevelSelectBackListener(com.a.a.b.menu.LevelSelectScreen pOwner) {
        owner = pOwner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.loopEffect("back.ogg");
        SliceTransition st = SliceTransition.configure(com.badlogic.gdx.math.Interpolation.f);
        // createScene7 is also the target of LoadingSequence at the end of loading, and of
        // PlaneSelectBackListener outside mode 1.
        owner.showScreenWithTransition(GameMain.createScene7(), st);
        super.clicked(event, x, y);
    }
}
