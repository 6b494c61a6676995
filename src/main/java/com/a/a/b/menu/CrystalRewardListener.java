/*
 * Handles a press on one reward row of an AchievementScreen. The three-argument handler activates
 * the Achievement at index, rebuilds the panel's list through populateList, shows a notice made
 * from a fixed prefix and the achievement's label, and saves records. The two five-argument
 * handlers pass Color.f and Color.m to the row's button before deferring to the superclass.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.PopupFactory;
import com.prisavia.unlock.RecordStorage;
import com.prisavia.unlock.SoundManager;

final class CrystalRewardListener extends f {
	final AchievementScreen panel;
	final int index;
	final Button button;

	CrystalRewardListener(AchievementScreen panel, int index, Button button) {
		this.panel = panel;
		this.index = index;
		this.button = button;
	}

	@Override
	public final void a(InputEvent event, float x, float y) {
		panel.listGroup.b();
		SoundManager.loopEffect("crystal.ogg");
		// The label is read before activate() is called, so the notice text comes from the
		// achievement as it was before activation.
		String name = Achievement.get(index).getLabel();
		Achievement.get(index).activate();
		panel.populateList();
		PopupFactory.showNoticeText("获得" + name);
		// Saving comes after activate() and the list rebuild, so the stored records include this
		// activation.
		RecordStorage.saveRecords();
		super.a(event, x, y);
	}

	@Override
	public final boolean a(InputEvent event, float x, float y, int pointer,
			int mouseButton) {
		button.a(Color.f);
		return super.a(event, x, y, pointer, mouseButton);
	}

	@Override
	public final void b(InputEvent event, float x, float y, int pointer, int mouseButton) {
		button.a(Color.m);
		super.b(event, x, y, pointer, mouseButton);
	}
}
