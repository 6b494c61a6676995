/*
 * Handles a pointer event by resetting popup state and the plane-selection statics. It resets the
 * popup theme index, clears both atlas references, unloads the ultimate pack, shows a notice text,
 * and sets the selected index, focused index and angle back to zero.
 */
package com.a.a.b.actions;

import com.prisavia.unlock.Assets;
import com.a.a.b.menu.PlaneSelectScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ExitToMenuClickListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   @Override
   public final void a(InputEvent event, float x, float y) {
      PopupFactory.panelGroup.w();
      PopupFactory.themeIndex = 0;
      PopupFactory.feastAtlas = null;
      PopupFactory.backgroundAtlas = null;
      Assets.unloadAtlas("/ui/ultimate.pack");
      PopupFactory.showNoticeText("未解锁！可继续使用雷霆1号");
      PlaneSelectScreen screen = PlaneSelectScreen.instance;
      PlaneSelectScreen.selectedIndex = 0;
      PlaneSelectScreen.focusedIndex = 0;
      PlaneSelectScreen.currentAngle = 0.0F;
      // The static fields are reset even when no instance exists. Only rotateTo and snapToNearest
      // need a live screen.
      if (screen != null) {
         screen.rotateTo(90.0F);
         screen.snapToNearest();
      }
      super.a(event, x, y);
   }
}
