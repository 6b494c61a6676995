/*
 * Bound to a menu screen and a highlight actor. Press and release set the highlight to Color.f and
 * Color.m. The three-argument callback plays sure.ogg, sets Level mode 1, and then either shows a
 * notice or calls LoadingScreen.enter with 1 and the screen.
 */
package com.a.a.b.menu;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.Level;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.SoundManager;

final class ChapterSelectListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   final MainMenuScreen screen;
   final com.badlogic.gdx.scenes.scene2d.ui.a highlight;

   ChapterSelectListener(MainMenuScreen screen, com.badlogic.gdx.scenes.scene2d.ui.a highlight) {
      this.screen = screen;
      this.highlight = highlight;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      SoundManager.loopEffect("sure.ogg");
      // The mode is set before the check, so it becomes 1 even when entry is refused.
      Level.setMode((byte)1);
      // Entry is refused only while the cycle is at most 1 and achievement 3 is locked. A cycle of
      // 2 or more, or that achievement, lets it through.
      if (GameState.getCycle() <= 1 && !Achievement.get(3).isUnlocked()) {
         PopupFactory.showNoticeText("暂未开启！");
      } else {
         LoadingScreen.enter(1, this.screen);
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
