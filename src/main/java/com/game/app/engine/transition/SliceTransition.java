/*
 * Shows the incoming texture in vertical slices. The outgoing texture is passed to the batch once
 * at full size. Each slice of `to` is width pixels wide at x = i * width and gets a vertical
 * offset that changes with progress. The size of that offset comes from the value stored at the
 * slice's position in order, which configure fills with 0 to 239.
 */
package com.game.app.engine.transition;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.a_2;

public final class SliceTransition extends Transition {
   private static final SliceTransition INSTANCE = new SliceTransition();
   private a_2 order = new a_2();
   private int style;
   private com.badlogic.gdx.math.Interpolation interpolation;

   public static SliceTransition configure(com.badlogic.gdx.math.Interpolation interpolation) {
      INSTANCE.duration = 0.3F;
      INSTANCE.style = 2;
      INSTANCE.interpolation = interpolation;
      // order is emptied first, so repeated configure calls refill it instead of appending a
      // second run of 240 values.
      INSTANCE.order.a();

      for(int i = 0; i < 240; ++i) {
         INSTANCE.order.a(Integer.valueOf(i));
      }

      INSTANCE.order.d();
      return INSTANCE;
   }

   @Override
   public final void render(SpriteBatch batch, Texture from, Texture to, float progress) {
      float w = from.m();
      float h = from.k();
      // Slice width is rounded up to whole pixels: with w = 800 and a divisor of 240, each slice is
      // 4 wide, so the slices reach the right edge.
      int width = (int)Math.ceil(w / (float)this.order.c);
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
      batch.c();
      batch.a(from, 0.0F, 0.0F, 0.0F, 0.0F, w, h, 1.0F, 1.0F, 0.0F, 0, from.m(), from.k());
      if(this.interpolation != null) {
         progress = this.interpolation.a(progress);
      }

      float progress1 = 0.0F;

      for(int i = 0; i < this.order.c; ++i) {
         float x = (float)(i * width);
         // height runs from h up to just under 2h: for h = 480 and a stored value of 120 with a
         // divisor of 240, height = (0.5 + 1) * 480 = 720.
         float height = ((float)((Integer)this.order.b(i)).intValue() / (float)this.order.c + 1.0F) * h;
         switch(this.style) {
         case 1:
            progress1 = -height + height * progress;
            break;
         case 2:
            // Style 2, the one configure sets, starts a slice height away from 0 and reaches 0 at
            // progress 1; with height 720 and progress 0.5 the offset is 360.
            progress1 = height - height * progress;
            break;
         case 3:
            if(i % 2 == 0) {
               progress1 = -height + height * progress;
            } else {
               progress1 = height - height * progress;
            }
         }

         batch.a(to, x, progress1, 0.0F, 0.0F, (float)width, h, 1.0F, 1.0F, 0.0F, i * width, width, to.k());
      }

      batch.d();
   }
}
