/*
 * Serves every pause-menu row with one listener class, the row code fixed at construction choosing
 * the branch in a(event, x, y). Every click ends by calling SoundManager.loopEffect("sure.ogg")
 * and the base method, so codes outside 0 to 4 do only that. The touch overrides pass one Color to
 * the button on press and the other on release, skipping code 2 both times.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.SoundManager;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;

/**
 * action is the pause-menu row: 0 opens the shield supply dialog, 1 the super-attack supply dialog,
 * 2 closes the pause dialog through the countdown, 3 shows the exit dialog and 4 toggles sound.
 */
final class PauseMenuButtonListener extends com.badlogic.gdx.scenes.scene2d.b.f
{

    PauseMenuButtonListener(int action, com.badlogic.gdx.scenes.scene2d.ui.a button)
    {
        this.action = action;
        this.button = button;
    }

    @Override
    public final void a(InputEvent event, float x, float y)
    {
        // Starts true so that the sound toggle only has to clear it when sound is already muted.
        boolean muted = true;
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
                    com.badlogic.gdx.scenes.scene2d.a.a.d(0.0F, 0.0F, 0.3F, com.badlogic.gdx.math.Interpolation.i),
                    FightHud.createExitAction(FightHud.pauseDialog)));
            break;

        case 3:
            PopupFactory.showExitDialog(1);
            break;

        case 4:
            // Flips GameState.soundMuted the same way SoundToggleListener does, for both music and
            // effects.
            if(GameState.soundMuted)
                muted = false;
            // Worked: with soundMuted false, muted stays true and both setMusicMuted and
            // setEffectsMuted get true; with soundMuted true, both get false.
            GameState.soundMuted = muted;
            SoundManager.setMusicMuted(muted);
            // Reads the field just written, so it always matches the value given to setMusicMuted.
            SoundManager.setEffectsMuted(GameState.soundMuted);
            break;

        default:
            break;
        }
        SoundManager.loopEffect("sure.ogg");
        super.a(event, x, y);
    }

    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int mouseButton)
    {
        // The action 2 button is never tinted on touch.
        if(action != 2)
            button.a(Color.f);
        return super.a(event, x, y, pointer, mouseButton);
    }

    @Override
    public final void b(InputEvent event, float x, float y, int pointer, int mouseButton)
    {
        if(action != 2)
            button.a(Color.m);
        super.b(event, x, y, pointer, mouseButton);
    }

    private final int action;
    private final com.badlogic.gdx.scenes.scene2d.ui.a button;
}
