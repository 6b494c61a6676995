/*
 * Turns PlaneSelectScreen to a target angle at constant speed. The constructor divides
 * normalizeAngleDiff(getRotation(), targetAngle) by 0.2 seconds, and each step passes currentAngle
 * plus angularSpeed times delta to rotateTo, returning false until the time runs out.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.shooter.engine.scene.actions.StepCallback;

final class SpinAction implements StepCallback {
   float angleDelta;
   float angularSpeed;
   float remainingTime;
   private final float targetAngle;
   final PlaneSelectScreen screen;

   SpinAction(PlaneSelectScreen screen, float targetAngle) {
      this.screen = screen;
      this.targetAngle = targetAngle;
      this.angleDelta = PlaneSelectScreen.normalizeAngleDiff(PlaneSelectScreen.getRotation(), targetAngle);
      // Example: a 90-degree difference gives 450 degrees per second.
      this.angularSpeed = this.angleDelta / 0.2F;
      this.remainingTime = 0.2F;
   }

   // Turns toward the target angle over 0.2 seconds, then shows the selected plane's name.
   @Override
   public final boolean step(float delta, Actor actor) {
      boolean finished = true;
      if(this.remainingTime > delta) {
         // Adding 360 before % 360 keeps the result between 0 and 360 for a negative step, since
         // Java's % keeps the sign of the dividend.
         this.screen.rotateTo((PlaneSelectScreen.currentAngle + this.angularSpeed * delta + 360.0F) % 360.0F);
         this.remainingTime -= delta;
         finished = false;
      } else {
         // The final frame snaps exactly to targetAngle, which absorbs per-frame rounding.
         this.screen.rotateTo(this.targetAngle);
         this.screen.syncSelection();
         this.screen.planeImage.a((Drawable)new TextureRegionDrawable(this.screen.planeAtlas.b("name"
               + (PlaneSelectScreen.selectedIndex + 1))));
         this.screen.showPlaneDetail(0.0F);
      }

      return finished;
   }
}
