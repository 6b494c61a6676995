/*
 * Tied to an optional target actor. The three-argument callback calls a(false) on the shared award
 * group. The press and release callbacks set the target to Color.f and Color.m, before deferring
 * to the superclass.
 */
package com.a.a.b.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class HoverHighlightListener extends com.badlogic.gdx.scenes.scene2d.b.f {
   com.badlogic.gdx.scenes.scene2d.ui.a target;

   HoverHighlightListener(com.badlogic.gdx.scenes.scene2d.ui.a target) {
      this.target = target;
   }

   @Override
   public final void a(InputEvent event, float x, float y) {
      PopupFactory.awardGroup.a(false);
      super.a(event, x, y);
   }

   @Override
   public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
      // When target is null, only the superclass handling runs, and the return value still comes
      // from it.
      if (this.target != null) {
         this.target.a(Color.f);
      }

      return super.a(event, x, y, pointer, button);
   }

   @Override
   public final void b(InputEvent event, float x, float y, int pointer, int button) {
      if (this.target != null) {
         this.target.a(Color.m);
      }

      super.b(event, x, y, pointer, button);
   }
}
