/*
 * Handles the three-argument callback by resetting popup state and setting UnlockManager.level to
 * the index fixed at construction. It then calls UnlockManager.buy(0), which sees that level, and
 * unloads atlases chosen by mode.
 */
package com.a.a.b.actions;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.UnlockManager;

final class ReturnToMenuClickListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   private final int levelIndex;

   ReturnToMenuClickListener(int levelIndex) {
      this.levelIndex = levelIndex;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      PopupFactory.panelGroup.w();
      PopupFactory.themeIndex = 0;
      UnlockManager.level = this.levelIndex;
      UnlockManager.buy(0);
      PopupFactory.feastAtlas = null;
      PopupFactory.backgroundAtlas = null;
      // bossMode decides which atlases go. Boss mode unloads both feast packs; any other mode
      // unloads the ultimate pack.
      if (UnlockManager.bossMode) {
         Assets.unloadAtlas("/ui/feast.pack");
         Assets.unloadAtlas("/ui/feastBg.pack");
      } else {
         Assets.unloadAtlas("/ui/ultimate.pack");
      }

      super.a(event, x, y);
   }
}
