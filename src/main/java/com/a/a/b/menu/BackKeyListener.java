/*
 * On the press callback, calls EffectManager.setVisible(false) and w() on
 * MainMenuScreen.teachStage. It then returns the superclass result.
 */
package com.a.a.b.menu;

import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class BackKeyListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   @Override
   public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
      EffectManager.setVisible(false);
      MainMenuScreen.teachStage.w();
      return super.a(event, x, y, pointer, button);
   }
}
