/*
 * Click listener with two outcomes fixed at construction. Mode 1 switches the host to a new scene
 * from createScene7 and then loads the records, while any other mode exits the game through the
 * main activity. The superclass handler runs after either one.
 */
package com.a.a.b.actions;

import com.talvodor.game.GameMain;
import com.prisavia.unlock.RecordStorage;
import com.game.shooter.play.menu.scene.GameScreens;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.quaterix.raiden.MainActivity;

final class ResultButtonListener extends f
{
  private final com.badlogic.gdx.scenes.scene2d.ui.a button;
  private final int mode;

  ResultButtonListener(com.badlogic.gdx.scenes.scene2d.ui.a button, int mode)
  {
    this.button = button;
    this.mode = mode;
  }

  @Override
  public final void a(InputEvent event, float x, float y)
  {
    if (mode == 1)
    {
      GameScreens.host.setScreen(GameMain.createScene7());
      RecordStorage.loadRecords();
    }
    else
    {
      MainActivity.instance.exitGame();
    }

    super.a(event, x, y);
  }
}
