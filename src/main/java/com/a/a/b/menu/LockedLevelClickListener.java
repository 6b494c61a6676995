/*
 * Handles a tap on a locked option in PlaneSelectScreen: it calls popupGroup.w() and
 * maskActor.a(false), removes maskActor from RenderLayer.UI, then shows a notice that the option
 * opens after level ten.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.a.a.b.actions.PopupFactory;

final class LockedLevelClickListener extends ClickListener {
   final PlaneSelectScreen screen;

   LockedLevelClickListener(PlaneSelectScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      SoundManager.loopEffect("button.ogg");
      this.screen.popupGroup.w();
      this.screen.maskActor.a(false);
      StageManager.removeListener(RenderLayer.UI, this.screen.maskActor);
      PopupFactory.showNoticeText("将于第十关后开启！");
      super.clicked(event, x, y);
   }
}
