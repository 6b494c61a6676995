package com.prisavia.unlock;

import com.badlogic.gdx.scenes.scene2d.b_2;

import java.util.Comparator;

final class LayerComparator implements Comparator{
	final RenderLayer layer;
	
	LayerComparator(RenderLayer layer) {
		this.layer = layer;
	}
	
	@Override
	public final int compare(final Object first, final Object second) {
	   b_2 actor0 = (b_2)first;
	   b_2 actor1 = (b_2)second;
	   return actor0.u() < actor1.u()?-1:(actor0.u() > actor1.u()?1:0);
	}
}
