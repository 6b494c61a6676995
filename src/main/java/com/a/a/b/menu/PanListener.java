package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.a.g;
import com.badlogic.gdx.scenes.scene2d.b.a;

final class PanListener extends a {
	final AchievementScreen owner;

	PanListener(AchievementScreen screen) {
		super();
		owner = screen;
	}

	@Override
	public final void a(InputEvent event, float x, float y, float deltaX,
			float deltaY) {
		owner.listGroup.k(owner.listGroup
				.u() + deltaY);
	}

	@Override
	public final void a(InputEvent event, float velocityX, float velocityY, int mouseButton) {
		owner.velocity = velocityY;
	}

	@Override
	public final void a(InputEvent event, float x, float y, int pointer, int mouseButton) {
		super.a(event, x, y, pointer, mouseButton);
	}

	// Snaps the list back into its scroll range once the drag ends.
	@Override
	public final void b(InputEvent event, float x, float y, int pointer, int mouseButton) {
		g snap = null;
		// Above 267 the list snaps to (52, 267). At or below 267 - (count - 5) * rowHeight it
		// snaps to that limit, so 10 rows of 40 give 67. With 5 or fewer rows, every release ends
		// at 267.
		if (owner.listGroup.u() > 267F) {
			snap = com.badlogic.gdx.scenes.scene2d.a.a
					.b(52F, 267F, 0.3F, null);
			owner.listGroup.a(snap);
		} else if (owner.listGroup.u() <= 267 - (owner.count - 5)
				* owner.rowHeight) {
			snap = com.badlogic.gdx.scenes.scene2d.a.a
					.b(
							52F,
							267
									- (owner.count - 5)
									* owner.rowHeight, 0.3F, null);
			owner.listGroup.a(snap);
		}
	}
}
