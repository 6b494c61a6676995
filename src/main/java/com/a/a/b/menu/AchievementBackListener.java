/*
 * Back handler owned by an AchievementScreen. Its override of a asks owner to show a newly created
 * scene 7, then passes the event on to the superclass.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.talvodor.game.GameMain;
import com.game.app.engine.transition.SliceTransition;
import com.prisavia.unlock.SoundManager;

final class AchievementBackListener extends f {
	final AchievementScreen owner;

	AchievementBackListener(AchievementScreen screen) {
		super();
		owner = screen;
	}

	@Override
	public final void a(InputEvent event, float x, float y) {
		// Back button: plays the back sound, then returns to the menu scene with a slice
		// transition configured by com.badlogic.gdx.math.Interpolation.f.
		SoundManager.loopEffect("back.ogg");
		SliceTransition transition = SliceTransition
				.configure(com.badlogic.gdx.math.Interpolation.f);
		owner.showScreenWithTransition(GameMain.createScene7(), transition);
		// The superclass call runs only after the screen switch has been requested.
		super.a(event, x, y);
	}
}
