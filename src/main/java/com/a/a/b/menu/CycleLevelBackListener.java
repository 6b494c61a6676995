/*
 * Back handler on a CycleLevelScreen. It plays the back sound, asks the screen to show scene 9
 * through a slice transition, and unloads one boss animation from AnimationCache.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvodor.game.GameMain;
import com.game.engine.core.animation.AnimationCache;
import com.prisavia.unlock.SoundManager;
import com.game.app.engine.transition.SliceTransition;
import com.a.a.b.actions.GameAssets;
import com.a.a.b.actions.GameState;

final class CycleLevelBackListener extends ClickListener {
   final CycleLevelScreen screen;

   CycleLevelBackListener(CycleLevelScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      SoundManager.loopEffect("back.ogg");
      SliceTransition transition = SliceTransition.configure(Interpolation.f);
      // A new scene 9 is created on each click. The unload below uses getCycle() as it stands at
      // click time.
      this.screen.showScreenWithTransition(GameMain.createScene9(), transition);
      // Unloads the boss for the cycle level, not the browsed level. bossNames is 0-based, so
      // getCycle() must be at least 1.
      AnimationCache.unload(GameAssets.bossNames[GameState.getCycle() - 1]);
      super.clicked(event, x, y);
   }
}
