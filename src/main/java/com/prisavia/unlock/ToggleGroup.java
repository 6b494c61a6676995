/*
 * A Group that skips the Group a(delta) call while hidden; setHidden and c(boolean) both set that
 * flag.
 */
package com.prisavia.unlock;

public final class ToggleGroup extends com.badlogic.gdx.scenes.scene2d.Group {
   private boolean hidden;

   @Override
   public final void a(float delta) {
      if(!hidden) {
         super.a(delta);
      }
   }

   public final void setHidden(boolean hidden) {
      this.hidden = hidden;
   }

   public final void c(boolean hidden) {
      setHidden(hidden);
   }
}
