/*
 * Click listener that first calls w on its owning group and plays the button sound, then runs one
 * of four actions chosen by the action code fixed at construction. Any other code does only those
 * first steps. Codes 0 and 2 set UnlockManager.level from the current stage before calling into
 * UnlockManager, and the superclass handler always runs last.
 */
package com.a.a.b.actions;

import com.talvodor.game.GameMain;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.UnlockManager;
import com.a.a.b.menu.LoadingScreen;
import com.a.a.b.menu.PlaneSelectScreen;
import com.game.shooter.play.menu.scene.GameScreens;
import com.game.core.ui.menu.fight.Level;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;

/** Generic controller button actions */
final class ButtonActionListener extends f
{
  /** Owner */
  private final com.badlogic.gdx.scenes.scene2d.Group button;

  private final byte action;

  ButtonActionListener(com.badlogic.gdx.scenes.scene2d.Group button, byte action)
  {
    this.button = button;
    this.action = action;
  }

  @Override
  public final void a(InputEvent event, float x, float y)
  {
    button.w();

    SoundManager.loopEffect("button.ogg");
    switch (action)
    {
      case 0:
        // Stage 5 maps to level 1 and every other stage to level 0. Code 2 uses the same rule, but
        // code 0 ends in finishLoading and code 2 ends in resumeGame.
        if (GameMain.stage == 5)
          UnlockManager.level = 1;
        else
          UnlockManager.level = 0;

        UnlockManager.finishLoading();
        break;
      case 1:
        // Mode 1 enters the loading screen with 0 and any other mode with 2; both lead to the
        // plane select screen.
        if (Level.getMode() != 1 )
        {
          LoadingScreen.enter(2, PlaneSelectScreen.instance);
        }
        else
        {
          LoadingScreen.enter(0, PlaneSelectScreen.instance);
        }
        break;
      case 2:
      {
        if (GameMain.stage == 5)
          UnlockManager.level = 1;
        else
          UnlockManager.level = 0;

        UnlockManager.resumeGame();
        break;
      }
      case 3:
        GameScreens.host.setScreen(GameMain.createScene7());
        break;
    }

    super.a(event, x, y);
  }
}
