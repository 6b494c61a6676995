/*
 * Back-key handler registered by GameMain.create. Each press first sets up SliceTransition and
 * then switches on GameMain.stage. Stages 0, 2, 3, 4 and 6 ask a screen's static instance to show
 * a freshly built menu screen. Stages 1 and 8 show an exit dialog, and stage 7 pauses the fight.
 */
package com.talvodor.game;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.app.engine.transition.SliceTransition;
import com.prisavia.unlock.BackHandler;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.a.a.b.menu.AchievementScreen;
import com.a.a.b.menu.LevelSelectScreen;
import com.a.a.b.menu.CycleLevelScreen;
import com.a.a.b.menu.PlaneSelectScreen;
import com.a.a.b.menu.StarPlaneScreen;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;

final class StageEventHandler extends BackHandler {
    final GameMain game;

    StageEventHandler(GameMain gameMain) {
        this.game = gameMain;
    }

    // What the back key does depends on the current stage
    @Override
    public final void onBackPressed() {
        // Runs before the switch, so it happens even when the stage matches no case, such as 5 or
        // -1.
        SliceTransition.configure(Interpolation.f);
        switch (GameMain.stage) {
            case 0:
            	// Stages 0, 2 and 4 all go to a MainMenuScreen built by createScene7. Stage 3 goes
            	// to a PlaneSelectScreen built by createScene9.
            	AchievementScreen.instance.showScreen(GameMain.createScene7());
            	break;
            case 1:
                PopupFactory.showExitDialog(0);
                break;
            case 2:
            	 PlaneSelectScreen.instance.showScreen(GameMain.createScene7());
                break;
            case 3:
            	CycleLevelScreen.instance.showScreen(GameMain.createScene9());
                break;
            case 4:
            	LevelSelectScreen.instance.showScreen(GameMain.createScene7());
                break;
            case 6:
            	// Stages 6 and 8 only act when GameState.isAchieved(7) is true; otherwise the
            	// press is ignored.
            	if (GameState.isAchieved(7)) {
                    StarPlaneScreen.instance.showScreen(GameMain.createScene7());
                    break;
                }
                break;
            case 7:
                // While EffectManager is visible a press does nothing. The branch sets it visible
                // at the end, so a second press during the pause is ignored.
                if (EffectManager.isVisible()) break;
                FightHud.pauseGame();
                FightHud.pauseDialog.a(Actions.d(1.0f, 1.0f, 0.3f, Interpolation.i));
                FightHud.dimOverlay.a(true);
                EffectManager.setVisible(true);
                break;
            case 8:
                if (GameState.isAchieved(7)) {
                    PopupFactory.showExitDialog(1);
                    break;
                }
                break;
        }
    }
}
