/*
 * Click handler on LevelSelectScreen that takes one of three paths from GameState. From cycle 2
 * without purchased[0], it shows the feast panel. For an open level, it builds a new fadeLayer
 * holding three difficulty buttons and two lock images and registers it on the UI layer.
 * Otherwise, it shows a notice and resets the static level. In the open path,
 * GameState.getAbilityLevel decides which upper choices are locked, and positionButton places the
 * buttons. Only the open path calls super.clicked.
 */
package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.UnlockManager;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the difficulty choices for the selected level, or refuses when that level is not open.
 */
final class ShowDifficultiesListener extends ClickListener {
    final LevelSelectScreen owner;

    ShowDifficultiesListener(LevelSelectScreen pOwner) {
        owner = pOwner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Image lock1, lock2;
        Button hard1, hard2, hard3;
        // sure.ogg plays on every click, refused ones included.
        SoundManager.loopEffect("sure.ogg");
        // This test comes first, so from cycle 2 on, without purchased[0], only the feast panel
        // shows, even for an open level.
        if (GameState.getCycle() >= 2 && !UnlockManager.purchased[0]) {
            PopupFactory.showFeastPanel(3);
        } else if (LevelSelectScreen.level <= GameState.getCycle() || Achievement.get(3).isUnlocked()) {
            // A level is open when it is at most the current cycle, or at any level once
            // Achievement 3 is unlocked; for example, cycle 1 with level 2 is refused while that
            // achievement is locked.
            com.a.a.b.menu.LevelSelectScreen levelSelectScreen = owner;
            // An earlier fadeLayer, if any, gets w() before its reference is overwritten; the null
            // check covers the first click.
            if (levelSelectScreen.fadeLayer != null) {
                levelSelectScreen.fadeLayer.w();
            }
            levelSelectScreen.fadeLayer = new Group();
            levelSelectScreen.fadeLayer.i(480.0f);
            levelSelectScreen.fadeLayer.c((float) GameMain.screenScale);
            levelSelectScreen.fadeLayer.b(levelSelectScreen.fadeLayer.s() / 2.0f, levelSelectScreen.fadeLayer.h() / 2.0f);
            levelSelectScreen.fadeLayer.f(0.0f);
            levelSelectScreen.fadeLayer.b(levelSelectScreen.mask);
            lock1 = new Image(MainMenuScreen.uiAtlas.b("lock"));
            lock2 = new Image(MainMenuScreen.uiAtlas.b("lock"));
            // Both locks take x from lock1's width: 30 + 240 - width / 2. For example, a width of
            // 60 gives 240.
            lock1.c(30.0f + (240.0f - (lock1.s() / 2.0f)), 498.0f);
            lock2.c(30.0f + (240.0f - (lock1.s() / 2.0f)), 587.0f);
            lock1.a(false);
            lock2.a(false);
            hard1 = NinePatchBuilder.build(new TextureRegion[]{levelSelectScreen.choiceAtlas.b("hard1")});
            hard2 = NinePatchBuilder.build(new TextureRegion[]{levelSelectScreen.choiceAtlas.b("hard2")});
            hard3 = NinePatchBuilder.build(new TextureRegion[]{levelSelectScreen.choiceAtlas.b("hard3")});
            // The index is level - 1, so level must stay at least 1. Ability 0 locks both upper
            // choices, 1 opens hard2, 2 opens all. Other values keep the defaults set just above.
            byte abilityLevel = GameState.getAbilityLevel(LevelSelectScreen.level - 1);
            if (abilityLevel == (byte) 0) {
                lock1.a( true);
                lock2.a( true);
                // Locked choices take Color.e and open ones the values 1, 1, 1, 1; hard1 is given
                // neither in any case.
                hard2.a( Color.e);
                hard3.a( Color.e);
            } else if (abilityLevel == (byte) 1) {
                hard2.c( 1.0f, 1.0f, 1.0f, 1.0f);
                hard3.a( Color.e);
                lock1.a( false);
                lock2.a( true);
            } else if (abilityLevel == (byte) 2) {
                lock1.a( false);
                lock2.a( false);
                hard2.c( 1.0f, 1.0f, 1.0f, 1.0f);
                hard3.c( 1.0f, 1.0f, 1.0f, 1.0f);
            }
            // positionButton gets slot 2, 1 and 0 for hard3, hard2 and hard1.
            levelSelectScreen.positionButton(hard3, 2);
            levelSelectScreen.positionButton(hard2, 1);
            levelSelectScreen.positionButton(hard1, 0);
            levelSelectScreen.fadeLayer.b(hard3);
            levelSelectScreen.fadeLayer.b(hard2);
            levelSelectScreen.fadeLayer.b(hard1);
            levelSelectScreen.fadeLayer.b(lock1);
            levelSelectScreen.fadeLayer.b(lock2);
            // As with the menu panels, the layer starts from f(0.0f) above and is given an action
            // toward 1.0, here lasting 0.2 seconds.
            levelSelectScreen.fadeLayer.a(Actions.d( 1.0f, 1.0f, 0.2f, null));
            // The layer goes to StageManager under RenderLayer.UI only after its children and
            // action are in place.
            StageManager.addListener(RenderLayer.UI, levelSelectScreen.fadeLayer);
            super.clicked(event, x, y);
        } else {
            // A refused level is reset to the current cycle and the screen is refreshed.
            owner.probLayer.a( false);
            PopupFactory.showNotice("未解锁！", owner.probLayer);
            LevelSelectScreen.level = GameState.getCycle();
            // refresh is called after level is reset, so it reads the new value.
            owner.refresh();
        }
    }
}
