package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.prisavia.unlock.SoundManager;
import com.game.app.engine.transition.RotateTransition;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.Level;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Starts a game on the selected level at difficulty requiredLevel when both the level and the
 * difficulty are open.
 */
final class LevelListener extends ClickListener {
    final LevelSelectScreen owner;
    private final Button icon;
    private final int requiredLevel;

    LevelListener(LevelSelectScreen pOwner, int pRequiredLevel, Button pIcon) {
        owner = pOwner;
        requiredLevel = pRequiredLevel;
        icon = pIcon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.loopEffect("sure.ogg");
        // Sub stage, mode and difficulty are set before the open check, so they change even when
        // the game does not start.
        Level.setSubStage((byte) requiredLevel);
        Level.setMode((byte) 1);
        GameState.setDifficulty(LevelSelectScreen.level);
        if (LevelSelectScreen.level <= GameState.getCycle() || Achievement.get(3).isUnlocked()) {

            // The game starts only if the ability level is at least requiredLevel; otherwise
            // nothing starts, though base click handling still runs.
            if (GameState.getAbilityLevel(LevelSelectScreen.level - 1) >= requiredLevel) {
                RotateTransition rt = RotateTransition.configure( 0.2f);
                owner.showScreenWithTransition(GameMain.createScene9(), rt);
            }
            super.clicked(event, x, y);
        } else {
            PopupFactory.showNoticeText("尚未解锁！");
            // Relies on fadeLayer, which ShowDifficultiesListener creates before these buttons exist.
            owner.fadeLayer.a(Actions.d( 0.0f, 0.0f, 0.3f, null));
        }

    }


    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // A locked level or difficulty claims the touch by returning true but skips the tint and
        // the base handling; touchUp returns early on the same test.
        if (locked()) {
            return true;
        }
        icon.a( Color.f);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The early return uses the same test as touchDown.
        if (locked()) {
            return;
        }
        icon.c( 1.0f, 1.0f, 1.0f, 1.0f);
        super.touchUp(event, x, y, pointer, button);
    }

    // The level is not open (achievement 3 opens every level), or the difficulty is above the
    // level's ability.
    private boolean locked() {
        return (LevelSelectScreen.level > GameState.getCycle() && !Achievement.get(3).isUnlocked()) || requiredLevel > GameState.getAbilityLevel(LevelSelectScreen.level - 1);
    }
}
