/*
 * Draws one frame of a transition between two textures. It clears to opaque black, then passes the
 * incoming texture `to` to the batch at scale 1, then `from` on top at scale 1 - shrink, each
 * sized w by h taken from `from`. The two get opposite angles, -360 * rotation and 360 * rotation.
 * configure returns one shared INSTANCE.
 */
package com.game.app.engine.transition;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class RotateTransition extends Transition {
   private static final RotateTransition INSTANCE = new RotateTransition();
   private int mode;

   public static RotateTransition configure(float duration) {
      INSTANCE.duration = duration;
      // configure changes the single shared instance, so every caller shares one duration and
      // mode; with mode 0, rotation stays 0 and only shrink changes with progress.
      INSTANCE.mode = 0;
      return INSTANCE;
   }

   @Override
   public final void render(SpriteBatch batch, Texture from, Texture to, float progress) {
      float w = from.m();
      float h = from.k();
      float rotation = 0.0F;
      if(this.mode == 1) {
         rotation = com.badlogic.gdx.math.Interpolation.E.a(progress);
      }

      // shrink is computed whatever the mode, and 1 - shrink is passed for both axes of `from`.
      float shrink = com.badlogic.gdx.math.Interpolation.p.a(progress);
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
      batch.c();
      batch.a(1.0F, 1.0F, 1.0F, 1.0F);
      batch.a(to, 0.0F, 0.0F, w / 2.0F, h / 2.0F, w, h, 1.0F, 1.0F, -360.0F * rotation, 0, to.m(), to.k());
      batch.a(1.0F, 1.0F, 1.0F, 1.0F);
      batch.a(from, 0.0F, 0.0F, w / 2.0F, h / 2.0F, w, h, 1.0F - shrink, 1.0F - shrink, 360.0F * rotation, 0, from.m(), from.k());
      batch.d();
   }
}
