/*
 * Finishes the choice flow for a ChoiceScreen. It flags the main menu scene as ready, then shows
 * teach dialog 2 on the first run or routes by GameState.getCycle() on later runs. Cycle 2 depends
 * on boss mode and level unlocks, cycle 9 lays a hint overlay on the UI layer without leaving the
 * screen, and any other cycle opens scene 9. The flags it reads and writes are static fields
 * shared with MainMenuScreen, EvaluationScreen, GameState and UnlockManager.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.UnlockManager;
import com.game.shooter.engine.scene.actions.StepCallback;
import com.game.shooter.engine.widget.BackgroundImage;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;

/**
 * Runs once at the end of the blinking-link sequence and always returns true.
 */
final class ChoiceDoneAction
implements StepCallback {
    final ChoiceScreen owner;

    ChoiceDoneAction(ChoiceScreen choiceScreen) {
        this.owner = choiceScreen;
    }

    @Override
    public final boolean step(float f, Actor actor) {
        // Set before branching, so it holds even when only the dialog is shown.
        MainMenuScreen.sceneReady = true;
        // The first time, this shows teach dialog 2 and marks it achieved, so the routing below
        // only happens on later runs.
        if (!GameState.isAchieved(2)) {
            // Each array entry is one line of the dialog text.
            String[] lines = new String[]{"\u88c5\u7532\u6838\u5fc3\u662f\u7531\u4e09\u90e8\u5206\u7ec4\u6210\u3002",
                    "\u76ee\u524d\u53ea\u7814\u53d1\u51fa\u96f7\u9706\u4e00\u53f7\uff0c",
                    "\u8bf7\u7acb\u523b\u524d\u5f80\u6218\u573a\uff0c",
                    "\u4e3a\u8054\u76df\u4e89\u53d6\u7814\u53d1\u65f6\u95f4\u3002"};
            MainMenuScreen.showTeachDialog(this.owner, 2, lines);
            GameState.setAchieved(2, true);
        } else {
            // default is written between case 2 and case 9, but Java matches cases by value, so
            // cycle 9 still reaches its own branch.
            switch (GameState.getCycle()) {
                case 2: {
                    // Reset on every cycle-2 path, including the ones that end with only a panel.
                    EvaluationScreen.animating = false;
                    // In cycle 2 with bossMode on, scene 3 opens only when all levels are
                    // unlocked. Otherwise feast panel 0 is shown and the screen does not change.
                    if (!UnlockManager.bossMode) {
                        // These screen changes use showScreen with no transition, unlike the click
                        // listeners in this package.
                        this.owner.showScreen(GameMain.createScene3());
                        break;
                    }
                    if (!UnlockManager.isAllLevelsUnlocked()) {
                        PopupFactory.showFeastPanel(0);
                        break;
                    }
                    this.owner.showScreen(GameMain.createScene3());
                    break;
                }
                // Every cycle other than 2 and 9 goes to scene 9.
                default: {
                    this.owner.showScreen(GameMain.createScene9());
                    break;
                }
                case 9: {
                    if ("\u606d\u559c\u4f60\uff0c\u88c5\u7532\u6838\u5fc3\u6210\u529f\u5f00\u542f\uff01".equals("")) break;
                    Group hintGroup = new Group();
                    // The shade is added to the group first, and the girl, hint background and
                    // label are added after it.
                    BackgroundImage shade = new BackgroundImage();
                    shade.d(-480.0f, -400.0f, 1000.0f, 1500.0f);
                    shade.c(0.0f, 0.0f, 0.0f, 0.8f);
                    hintGroup.b(shade);
                    hintGroup.c(480.0f, GameMain.screenScale - 300);
                    Image hintBg = new Image(MainMenuScreen.uiAtlas.b("hintBg"));
                    Image girl = new Image(MainMenuScreen.uiAtlas.b("girl"));
                    girl.c(0.0f, 0.0f);
                    hintBg.c(0.0f, girl.h());
                    hintBg.b(hintBg.s(), hintBg.h());
                    hintBg.f(0.0f);
                    hintBg.a(Actions.b(Actions.a(0.1f), Actions.d(1.0f, 1.0f, 0.2f, null)));
                    hintGroup.b(girl);
                    hintGroup.b(hintBg);
                    com.badlogic.gdx.scenes.scene2d.ui.Label label = PopupFactory.createLabel("\u606d\u559c\u4f60\uff0c\u88c5\u7532\u6838\u5fc3\u6210\u529f\u5f00\u542f\uff01", Color.m, 1.0f);
                    label.c(25.0f, girl.h() + hintBg.h() / 2.0f);
                    label.c(1.0f, 1.0f, 1.0f, 0.0f);
                    label.a(Actions.b(Actions.a(0.3f), Actions.a(1.0f, 0.1f, null)));
                    hintGroup.b(label);
                    // The target value subtracts the heights of hintBg and girl from screenScale,
                    // so both images must be built and set up before this line.
                    hintGroup.a(Actions.b(Actions.b(0.0f, GameMain.screenScale - hintBg.h() - girl.h(), 0.3f, null)));
                    // The overlay goes on the same UI render layer that the screens fill through
                    // StageManager.
                    StageManager.addListener(RenderLayer.UI, hintGroup);
                    // The overlay stays until its click listener handles it; no screen change
                    // happens in this case.
                    hintGroup.b(new ConfirmClickListener(hintGroup));
                }
            }
        }
        return true;
    }
}
