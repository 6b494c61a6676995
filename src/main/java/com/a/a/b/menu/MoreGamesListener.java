/*
 * Plays button.ogg and calls GameInterface.viewMoreGames with MainActivity.instance on the
 * three-argument callback, then defers to the superclass. Press and release set the highlight
 * actor to Color.f and Color.m.
 */
package com.a.a.b.menu;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.quaterix.raiden.MainActivity;
import com.prisavia.unlock.SoundManager;

final class MoreGamesListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   final MainMenuScreen screen;
   final com.badlogic.gdx.scenes.scene2d.ui.a highlight;

   MoreGamesListener(MainMenuScreen screen, com.badlogic.gdx.scenes.scene2d.ui.a highlight) {
      this.screen = screen;
      this.highlight = highlight;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      SoundManager.loopEffect("button.ogg");
      // MainActivity.instance is read when the event fires, not when the listener is built.
      GameInterface.viewMoreGames(MainActivity.instance);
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
