/*
 * Handles the strengthen button on the results screen. It plays "sure.ogg", sets
 * StarPlaneScreen.pendingUpdate and switches to scene 11 with a 0.5 s rotate transition.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.SoundManager;
import com.game.app.engine.transition.RotateTransition;

final class StrengthenListener extends ClickListener {
    final EvaluationScreen screen;

    StrengthenListener(EvaluationScreen evaluationScreen) {
        super();
        this.screen = evaluationScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.loopEffect("sure.ogg");
        RotateTransition screenTransition = RotateTransition.configure(0.5f);
        // The flag is set before showScreenWithTransition is called.
        StarPlaneScreen.pendingUpdate = true;
        this.screen.showScreenWithTransition(GameMain.createScene11(), screenTransition);
        // The superclass click handling runs only after the transition has started.
        super.clicked(event, x, y);
    }
}
