package com.game.core.ui.menu.fight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.SoundManager;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;

/**
 * action selects the behaviour: 0 opens the menu, 1 pauses, 2 closes the pause dialog, 3 shows the
 * exit dialog and 4 toggles sound.
 */
final class ButtonListener extends com.badlogic.gdx.scenes.scene2d.b.f
{

    ButtonListener(int i, com.badlogic.gdx.scenes.scene2d.ui.a button1)
    {
        action = i;
        button = button1;
    }

    @Override
    public final void a(InputEvent inputevent, float f, float f1)
    {
        boolean flag = true;
        switch(action)
        {
        case 0:
            FightHud.showShieldDialog(true);
            break;

        case 1:
            FightHud.showSupplyDialog(true);
            break;

        case 2:
            // Action 2 requires FightHud.pauseDialog to be non-null.
            FightHud.pauseDialog.a(com.badlogic.gdx.scenes.scene2d.a.a.b(
                    com.badlogic.gdx.scenes.scene2d.a.a.d(0.0F, 0.0F, 0.3F, com.badlogic.gdx.math.c.i),
                    FightHud.createExitAction(FightHud.pauseDialog)));
            break;

        case 3:
            PopupFactory.showExitDialog(1);
            break;

        case 4:
            // Flips GameState.ready the same way SoundToggleListener does, for both music and
            // effects.
            if(GameState.ready)
                flag = false;
            GameState.ready = flag;
            SoundManager.setMusicMuted(flag);
            SoundManager.setEffectsMuted(GameState.ready);
            break;

        default:
            break;
        }
        SoundManager.loopEffect("sure.ogg");
        super.a(inputevent, f, f1);
    }

    @Override
    public final boolean a(InputEvent inputevent, float f, float f1, int i, int j)
    {
        // The action 2 button is never tinted on touch.
        if(action != 2)
            button.a(Color.f);
        return super.a(inputevent, f, f1, i, j);
    }

    @Override
    public final void b(InputEvent inputevent, float f, float f1, int i, int j)
    {
        if(action != 2)
            button.a(Color.m);
        super.b(inputevent, f, f1, i, j);
    }

    private final int action;
    private final com.badlogic.gdx.scenes.scene2d.ui.a button;
}
