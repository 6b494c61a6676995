/*
 * On the three-argument callback, plays sure.ogg, sets Level mode 0 and picks a path by
 * MainMenuScreen.skipIntro. With skipIntro set, it shows scene 2 through a RotateTransition
 * configured with 0.2. Otherwise it resets ChoiceScreen's shown flags, sets achievements 1 and 2,
 * and shows scene 9 directly. Press and release recolor the highlight actor.
 */
package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.Level;
import com.game.app.engine.transition.RotateTransition;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.SoundManager;

final class ConfirmStartListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   final MainMenuScreen screen;
   final com.badlogic.gdx.scenes.scene2d.ui.a highlight;

   ConfirmStartListener(MainMenuScreen screen, com.badlogic.gdx.scenes.scene2d.ui.a highlight) {
      this.screen = screen;
      this.highlight = highlight;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      SoundManager.loopEffect("sure.ogg");
      Level.setMode((byte)0);
      RotateTransition transition = RotateTransition.configure(0.2F);
      if (MainMenuScreen.skipIntro) {
         this.screen.showScreenWithTransition(GameMain.createScene2(), transition);
      } else {
         // The flags are reset and both achievements set before createScene9 is called, so that
         // scene is built with them already in place.
         ChoiceScreen.resetShownFlags();
         GameState.setAchieved(1, true);
         GameState.setAchieved(2, true);
         this.screen.showScreen(GameMain.createScene9());
      }

      super.a(event, x, y);
   }

   @Override
   public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
      this.highlight.a(Color.f);
      return super.a(event, x, y, pointer, button);
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      this.highlight.a(Color.m);
      super.b(event, x, y, pointer, button);
   }
}
