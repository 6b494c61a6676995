/*
 * Drags StarPlaneScreen's static mainGroup and sets a return target when released. Each drag step
 * passes mainGroup.u() plus deltaY to k(), so movements accumulate. Only the vertical fling
 * velocity is stored, in screen.scrollVelocity.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.a;

public final class ScrollDragListener extends a {
	private StarPlaneScreen screen;

	public ScrollDragListener(StarPlaneScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void a(InputEvent event, float x, float y, float deltaX,
			float deltaY) {
		Group mainGroup = StarPlaneScreen.mainGroup;
		mainGroup
				.k(StarPlaneScreen.mainGroup.u() + deltaY);
	}

	@Override
	public final void a(InputEvent event, float velocityX, float velocityY, int mouseButton) {
		screen.scrollVelocity = velocityY;
	}

	@Override
	public final void a(InputEvent event, float x, float y, int pointer, int mouseButton) {
		super.a(event, x, y, pointer, mouseButton);
	}

	// Snaps the group back into its scroll range once the drag ends.
	@Override
	public final void b(InputEvent event, float x, float y, int pointer, int mouseButton) {
		com.badlogic.gdx.scenes.scene2d.a.g snap = null;
		// Release targets, traced with rowHeight 100: 5 goes to 0, -350 and -150 go to -100, and
		// -50 gets no action and stays. Each action is built with x 0 and a duration of 0.3.
		if (StarPlaneScreen.mainGroup.u() > 0.0F) {
			snap = com.badlogic.gdx.scenes.scene2d.a.a.b(0.0F, 0.0F, 0.3F, null);
			StarPlaneScreen.mainGroup.a(snap);
		} else if (StarPlaneScreen.mainGroup.u() <= -202.0F - screen.rowHeight
				* 1) {
			snap = com.badlogic.gdx.scenes.scene2d.a.a.b(0.0F, 0.0F - screen.rowHeight * 1, 0.3F,
					null);
			StarPlaneScreen.mainGroup.a(snap);
		} else if (StarPlaneScreen.mainGroup.u() <= 0.0F - screen.rowHeight
				* (float) (1)) {
			snap = com.badlogic.gdx.scenes.scene2d.a.a.b(0.0F, 0.0F - screen.rowHeight * 1, 0.3F, null);
			StarPlaneScreen.mainGroup.a(snap);
		}
	}
}
