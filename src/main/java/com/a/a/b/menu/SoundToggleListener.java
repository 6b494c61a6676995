/*
 * Toggles all game sound from a button. The shared GameState.soundMuted flag is flipped and
 * applied to both music and effects through SoundManager.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.SoundManager;
import com.a.a.b.actions.GameState;

final class SoundToggleListener extends com.badlogic.gdx.scenes.scene2d.b.f
{
    final MainMenuScreen menu;

    SoundToggleListener(MainMenuScreen menuscreen)
    {
        menu = menuscreen;
    }

    @Override
    public final void a(InputEvent event, float x, float y)
    {
        // The click sound plays before the mute state changes, so it is heard even when this click
        // mutes everything.
        SoundManager.loopEffect("button.ogg");
        // Flips the shared GameState.soundMuted flag and applies the new value to both music and
        // effects.
        boolean muted;
        if(!GameState.soundMuted)
            muted = true;
        else
            muted = false;
        GameState.soundMuted = muted;
        SoundManager.setMusicMuted(muted);
        SoundManager.setEffectsMuted(GameState.soundMuted);
        // The superclass handler runs only when the os.name property starts with "Windows". On
        // other systems only the toggle happens.
        if(System.getProperty("os.name").startsWith("Windows"))
            super.a(event, x, y);
    }
}
