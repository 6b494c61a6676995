/*
 * Step callback that asks its PlaneSelectScreen for showPlaneDetail on the action's first step
 * rather than at construction, so the call waits until the action runs.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.shooter.engine.scene.actions.StepCallback;

final class ShowPlaneDetailAction implements StepCallback {
   private final float detailOffset = 0.0F;
   final PlaneSelectScreen screen;

   ShowPlaneDetailAction(PlaneSelectScreen screen) {
      this.screen = screen;
   }

   /**
    * Always returns true, so it finishes after one step. It shows the plane detail with offset 0,
    * since detailOffset is never changed.
    */
   @Override
   public final boolean step(float delta, Actor actor) {
      this.screen.showPlaneDetail(this.detailOffset);
      return true;
   }
}
