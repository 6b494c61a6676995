/*
 * Links the pause menu's gift button to FightHud.showDialog(13); each override does its own step
 * first and then hands on to the base method, and touch-down returns the base result unchanged.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Click shows hint 13. Touch down tints the button with Color.f and touch up restores Color.m.
 */
final class PauseGiftListener extends com.badlogic.gdx.scenes.scene2d.b.f
{

    PauseGiftListener(com.badlogic.gdx.scenes.scene2d.ui.a button)
    {
        this.button = button;
    }

    @Override
    public final void a(InputEvent event, float x, float y)
    {
        FightHud.showDialog(13);
        super.a(event, x, y);
    }

    @Override
    public final boolean a(InputEvent event, float x, float y, int pointer, int mouseButton)
    {
        button.a(Color.f);
        return super.a(event, x, y, pointer, mouseButton);
    }

    @Override
    public final void b(InputEvent event, float x, float y, int pointer, int mouseButton)
    {
        button.a(Color.m);
        super.b(event, x, y, pointer, mouseButton);
    }

    /**
     * Set once in the constructor; both touch overrides pass it a Color, one on press and one on
     * release.
     */
    private final com.badlogic.gdx.scenes.scene2d.ui.a button;
}
