/*
 * Orders actors by ascending u(): 2 against 5 gives -1, equal values give 0; both arguments are
 * cast to Actor, so any other type throws ClassCastException.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Comparator;

final class LayerComparator implements Comparator{
	final RenderLayer layer;
	
	LayerComparator(RenderLayer layer) {
		this.layer = layer;
	}
	
	@Override
	public final int compare(final Object first, final Object second) {
	   Actor actor0 = (Actor)first;
	   Actor actor1 = (Actor)second;
	   return actor0.u() < actor1.u()?-1:(actor0.u() > actor1.u()?1:0);
	}
}
