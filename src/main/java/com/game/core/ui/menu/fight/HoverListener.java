package com.game.core.ui.menu.fight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Click shows hint 13. Touch down tints the button with Color.f and touch up restores Color.m.
 */
final class HoverListener extends com.badlogic.gdx.scenes.scene2d.b.f
{

    HoverListener(com.badlogic.gdx.scenes.scene2d.ui.a button1)
    {
        button = button1;
    }

    @Override
    public final void a(InputEvent inputevent, float f, float f1)
    {
        FightHud.showDialog(13);
        super.a(inputevent, f, f1);
    }

    @Override
    public final boolean a(InputEvent inputevent, float f, float f1, int i, int j)
    {
        button.a(Color.f);
        return super.a(inputevent, f, f1, i, j);
    }

    @Override
    public final void b(InputEvent inputevent, float f, float f1, int i, int j)
    {
        button.a(Color.m);
        super.b(inputevent, f, f1, i, j);
    }

    private final com.badlogic.gdx.scenes.scene2d.ui.a button;
}
