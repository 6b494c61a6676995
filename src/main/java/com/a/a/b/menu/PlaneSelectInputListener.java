/*
 * Turns gestures on the plane wheel into calls on the owning PlaneSelectScreen. Dragging turns the
 * ring by the horizontal delta and stores the drag x. One override stops the choose-text and
 * select effects when they exist, and the other snaps the ring to the nearest slot.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class PlaneSelectInputListener extends ActorGestureListener {
	final PlaneSelectScreen screen;

	PlaneSelectInputListener(PlaneSelectScreen owner) {
		this.screen = owner;
	}

	@Override
	public final void pan(InputEvent event, float x, float y, float dx, float dy) {
		// Subtracting dx means a drag of dx = 10 turns the ring from 90 to 80 degrees, and
		// rotateTo then lays out all four planes again for that angle.
		screen.rotateTo(PlaneSelectScreen.currentAngle - dx);
		screen.dragX = x;
		screen.lockImage.c(1, 1, 1, 0);
		if( screen.planeGroup.v() )
			screen.planeGroup.a(false);
		super.pan(event, x, y, dx, dy);
	}

	@Override
	public final void fling(InputEvent event, float x, float y, int idx) {
		super.fling(event, x, y, idx);
	}

	@Override
	public final void a(InputEvent event, float x, float y, int i, int btn) {
		if(screen.chooseTextEffect!=null)
			screen.chooseTextEffect.c();
		if(screen.selectEffect!=null)
			screen.selectEffect.c();
		super.a(event, x, y, i, btn);
	}

	@Override
	public final void b(InputEvent event, float x, float y, int idx, int btn) {
		screen.snapToNearest();
		super.b(event, x, y, idx, btn);
	}
}
