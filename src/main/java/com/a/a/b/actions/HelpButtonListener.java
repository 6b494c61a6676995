/*
 * Click listener that calls w on the popup dialog group and then runs the superclass handler; the
 * button passed in is kept in target.
 */
package com.a.a.b.actions;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;

final class HelpButtonListener extends f
{
  private final com.badlogic.gdx.scenes.scene2d.ui.a target;

  HelpButtonListener(com.badlogic.gdx.scenes.scene2d.ui.a buyButton)
  {
    target = buyButton;
  }

  @Override
  public final void a(InputEvent event, float x, float y)
  {
    PopupFactory.dialogGroup.w();

    super.a(event, x, y);
  }
}
