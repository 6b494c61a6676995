/*
 * Listener for the main menu's help button. The click override prepares screen.helpPanel and the
 * static MainMenuScreen.dimOverlay, plays button.ogg, then runs the base handler. The two touch
 * overrides pass Color.f to highlight in the boolean one and Color.m in the void one, and each
 * then defers to the base class.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.SoundManager;

/**
 * Highlight is not null-checked, so it must be non-null. The click opens the help panel together
 * with the shared static dimOverlay.
 */
final class HelpButtonListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   final MainMenuScreen screen;
   final com.badlogic.gdx.scenes.scene2d.ui.a highlight;

   HelpButtonListener(MainMenuScreen screen, com.badlogic.gdx.scenes.scene2d.ui.a highlight) {
      this.screen = screen;
      this.highlight = highlight;
   }

   /**
    * The panel starts at 0.4 and is given a 0.5 second action toward 1.0.
    */
   @Override
   public final void a(InputEvent event, float x, float y) {
      this.screen.helpPanel.a(true);
      MainMenuScreen.dimOverlay.a(true);
      this.screen.helpPanel.f(0.4F);
      this.screen.helpPanel.a(com.badlogic.gdx.scenes.scene2d.a.a.d(1.0F, 1.0F, 0.5F, null));
      SoundManager.loopEffect("button.ogg");
      super.a(event, x, y);
   }

   @Override
   public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
      this.highlight.a(Color.f);
      // The base result is returned unchanged, so this override decides nothing about whether the
      // event is handled.
      return super.a(event, x, y, pointer, button);
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      this.highlight.a(Color.m);
      super.b(event, x, y, pointer, button);
   }
}
