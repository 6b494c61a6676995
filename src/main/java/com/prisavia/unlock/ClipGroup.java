/*
 * A Group whose draw override, once setClipArea has stored a rectangle, passes that rectangle
 * offset by t() and u() to a(...).
 */
package com.prisavia.unlock;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.af;

public final class ClipGroup extends com.badlogic.gdx.scenes.scene2d.Group {
   boolean clipping;
   float clipX;
   float clipY;
   float clipWidth;
   float clipHeight;

	@Override
	public final void a(SpriteBatch parentBatch, float parentAlpha) {
	    // 先检查几何
	    if (clipping && (clipWidth < 1 || clipHeight < 1))
	        return;
	
	    parentBatch.d();
	    parentBatch.c();
	
	    boolean clipped =
	        clipping &&
	        a(clipX + t(), clipY + u(), clipWidth, clipHeight);
	
	    super.a(parentBatch, parentAlpha);
	
	    // parentBatch.d(), af.a(...) and parentBatch.c() run only when a(...) returned true; with
	    // clipping off this step is skipped.
	    if (clipped) {
	        parentBatch.d();
	        af.a(
	            com.badlogic.gdx.scenes.scene2d.b.j.a()
	        );
	        parentBatch.c();
	    }
	}

   public final void setClipArea(float x, float y, float width, float height) {
      this.clipX = x;
      this.clipY = y;
      this.clipWidth = width;
      this.clipHeight = height;
      this.clipping = true;
   }
}
