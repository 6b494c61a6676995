/*
 * Listener for the main menu's upgrade button. The click either shows a notice or moves to scene
 * 11 through a half-second rotate transition, and the two touch overrides pass Color.f and Color.m
 * to highlight like the help and support buttons.
 */
package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.app.engine.transition.RotateTransition;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.SoundManager;

/**
 * Highlight must be non-null. Uses the same gate as ChapterSelectListener, but does not change the
 * mode. Past the gate it opens the upgrade screen, StarPlaneScreen.
 */
final class UpgradeButtonListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   final MainMenuScreen screen;
   final com.badlogic.gdx.scenes.scene2d.ui.a highlight;

   UpgradeButtonListener(MainMenuScreen screen, com.badlogic.gdx.scenes.scene2d.ui.a highlight) {
      this.screen = screen;
      this.highlight = highlight;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      // sure.ogg plays even when the click is refused.
      SoundManager.loopEffect("sure.ogg");
      // Refused only while the cycle is at most 1 and Achievement 3 is locked; for example, cycle
      // 1 with it locked is refused, while cycle 2 passes.
      if (GameState.getCycle() <= 1 && !Achievement.get(3).isUnlocked()) {
         PopupFactory.showNoticeText("暂未开启！");
      } else {
         RotateTransition transition = RotateTransition.configure(0.5F);
         // pendingUpdate is cleared before scene 11 is created, so the new screen starts with it
         // false.
         StarPlaneScreen.pendingUpdate = false;
         this.screen.showScreenWithTransition(GameMain.createScene11(), transition);
      }

      // The base handler runs on both branches.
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
