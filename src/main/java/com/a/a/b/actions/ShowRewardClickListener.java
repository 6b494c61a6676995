/*
 * Advances a shared page counter on each three-argument callback and redraws the popup panel for
 * that page. PopupFactory.themeIndex indexes both backgroundNames and iconNames, whose regions
 * come from backgroundAtlas and feastAtlas. Both atlases must therefore be loaded, and both arrays
 * need an entry at the new index. Other listeners reset themeIndex to 0 and null the atlases.
 */
package com.a.a.b.actions;

import com.game.shooter.engine.widget.anim.Animation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.talvodor.game.GameMain;

final class ShowRewardClickListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   private final com.badlogic.gdx.scenes.scene2d.ui.a buttonOne;
   private final com.badlogic.gdx.scenes.scene2d.ui.a buttonTwo;
   private final Animation effect;
   private final com.badlogic.gdx.scenes.scene2d.ui.Image labelOne;
   private final com.badlogic.gdx.scenes.scene2d.ui.Image labelTwo;

   ShowRewardClickListener(com.badlogic.gdx.scenes.scene2d.ui.a buttonOne, com.badlogic.gdx.scenes.scene2d.ui.a buttonTwo, Animation effect,
         com.badlogic.gdx.scenes.scene2d.ui.Image labelOne, com.badlogic.gdx.scenes.scene2d.ui.Image labelTwo) {
      this.buttonOne = buttonOne;
      this.buttonTwo = buttonTwo;
      this.effect = effect;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      // On the last page, swap the buttons and loop the effect endlessly.
      if (++PopupFactory.themeIndex == 2) {
         this.buttonOne.a(true);
         this.buttonTwo.a(false);
         // Example: from themeIndex 1 the increment gives 2, so the repeating effect is added
         // once. A later event gives 3, skips this branch, and the lookups below read index 3.
         com.badlogic.gdx.scenes.scene2d.a.k effect = com.badlogic.gdx.scenes.scene2d.a.a.a(-1,
               com.badlogic.gdx.scenes.scene2d.a.a.b(PopupFactory.createEffect(this.effect, 240.0F, GameMain.screenScale / 2 - 95, PopupFactory.panelGroup, 0.0F),
               com.badlogic.gdx.scenes.scene2d.a.a.a(2.5F)));
         PopupFactory.panelGroup.a(effect);
      }

      // The panel's c(1,1,1,0) state is set before the a(1.0F, 0.3F) action is queued, so each
      // page starts from the same state.
      PopupFactory.panelGroup.c(1.0F, 1.0F, 1.0F, 0.0F);
      PopupFactory.panelGroup.a(com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.3F, null));
      // Lookups use the already incremented index, so the first event after a reset shows page 1,
      // not page 0.
      this.labelOne
         .a(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(PopupFactory.backgroundAtlas.b(PopupFactory.backgroundNames[PopupFactory.themeIndex])));
      this.labelTwo.a(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(PopupFactory.feastAtlas.b(PopupFactory.iconNames[PopupFactory.themeIndex])));
      super.a(event, x, y);
   }
}
