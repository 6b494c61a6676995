/*
 * Sorts actors by ascending o() value, returning 0 on ties so a stable sort keeps their existing
 * order.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Comparator;

final class ActorOrderComparator implements Comparator {
   final PlaneSelectScreen screen;

   ActorOrderComparator(PlaneSelectScreen screen) {
      this.screen = screen;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Both arguments are cast to Actor, so any other object throws ClassCastException.
      Actor firstActor = (Actor)first;
      Actor secondActor = (Actor)second;
      if(firstActor.o() < secondActor.o()) {
         return -1;
      } else {
         return firstActor.o() > secondActor.o()?1:0;
      }
   }
}
