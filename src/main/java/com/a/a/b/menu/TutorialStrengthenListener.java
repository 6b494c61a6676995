/*
 * Click handler on EvaluationScreen that plays sure.ogg and moves to scene 11 through a
 * half-second rotate transition, the same target and transition that UpgradeButtonListener uses
 * past its gate.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.SoundManager;
import com.game.app.engine.transition.RotateTransition;

/**
 * Click handler for the tutorial button. Unlike StrengthenListener, it does not set
 * StarPlaneScreen.pendingUpdate.
 */
final class TutorialStrengthenListener extends ClickListener {
    final EvaluationScreen screen;

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.loopEffect("sure.ogg");
        // A new transition is configured on every click, and there is no gate, so every click
        // leaves.
        RotateTransition screenTransition = RotateTransition.configure(0.5f);
        this.screen.showScreenWithTransition(GameMain.createScene11(), screenTransition);
        super.clicked(event, x, y);
    }

    TutorialStrengthenListener(EvaluationScreen evaluationScreen) {
        super();
        this.screen = evaluationScreen;
    }
}
