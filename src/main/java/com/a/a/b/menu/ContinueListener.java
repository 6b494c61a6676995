/*
 * Click handler on an EvaluationScreen. After the back sound it either shows a feast panel and
 * stays, or switches screens with a 0.5-second rotate transition. The choice depends on
 * UnlockManager.bossMode, purchased[0], whether all levels are unlocked, and GameState.getRound().
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.UnlockManager;
import com.game.app.engine.transition.RotateTransition;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;

/**
 * Continue-button handler. It decides where the game goes next based on the current round.
 */
final class ContinueListener extends ClickListener {
    final EvaluationScreen screen;

    ContinueListener(EvaluationScreen evaluationScreen) {
        super();
        this.screen = evaluationScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        SoundManager.loopEffect("back.ogg");
        // Built before branching, even on paths where no screen change follows.
        RotateTransition screenTransition = RotateTransition.configure(0.5f);
        // In boss mode without purchased[0], only panel 1 is shown and no screen change happens.
        if (UnlockManager.bossMode && !UnlockManager.purchased[0]) {
            if (UnlockManager.bossMode) {
                PopupFactory.showFeastPanel(1);
            }
        } else {
            int round = GameState.getRound();
            // After rounds 2, 7 and 9, the shown flags are reset and the count animation is turned
            // off for later visits.
            if (round == 2 || round == 7 || round == 9) {
                ChoiceScreen.resetShownFlags();
                EvaluationScreen.animating = false;
                // Reaching here in boss mode means purchased[0] is set. The screen stays, and
                // panel 0 appears only while some level is still locked.
                if (UnlockManager.bossMode) {
                    if (!UnlockManager.isAllLevelsUnlocked()) {
                        PopupFactory.showFeastPanel(0);
                    }
                } else {
                    this.screen.showScreenWithTransition(GameMain.createScene9(), screenTransition);
                }
            } else if (round > 10) {
                // Round 11 becomes 10 and round 21 becomes 20, and both go to scene 12. Round 15
                // becomes 14 and goes to scene 9.
                round--;
                if (round % 10 == 0) {
                    this.screen.showScreenWithTransition(GameMain.createScene12(), screenTransition);
                } else {
                    this.screen.showScreenWithTransition(GameMain.createScene9(), screenTransition);
                }
            } else {
                // Covers round 10 and every round below it except 2, 7 and 9.
                this.screen.showScreenWithTransition(GameMain.createScene9(), screenTransition);
            }
        }
        // Reached on every path, including those that only show a panel.
        super.clicked(event, x, y);
    }
}
