/*
 * Handles a menu button click by its integer action code: each press calls w on the shared
 * teachStage, runs the switch or tutorial step for that code, then plays the button sound and
 * records the code with GameState. Codes with no case still get the sound and the GameState
 * update.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.SoundManager;
import com.a.a.b.actions.GameState;

final class ButtonActionListener extends ClickListener {

	final int action;
	
	final Group group;
	
	/* 当前界面引用. */
	final BaseScreen screen;
	
	/**
	 * The screen must match what the action code casts it to: codes 1 and 2 need a ChoiceScreen,
	 * code 6 an EvaluationScreen.
	 */
	ButtonActionListener(int i, BaseScreen screen) {
		action = i;
		group = null;
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainMenuScreen.teachStage.w();
		switch (action) {
		case 0:
			MainMenuScreen.instance.hideSignInPanel();
			
			// The BOSS dialog is skipped when flag 13 is already set or the cycle is below 2.
			if (GameState.isAchieved(13)
					|| GameState.getCycle() < 2) break;
			MainMenuScreen.showTeachDialog(MainMenuScreen.instance, 13, 
					new String[] { "“BOSS挑战”开启！" });
			break;
		case 1:
			((ChoiceScreen)screen).titleGroup.a(
					ChoiceScreen.instance.resumeGroupsAfter(0.5f)
				);
			break;
		case 2:
			((ChoiceScreen)screen).showScreen(GameMain.createScene9());
			ChoiceScreen.firstVisit = false;
			break;
		case 6:
			ChoiceScreen.firstVisit = true;
			((EvaluationScreen)screen).showScreen(GameMain.createScene6());
			break;
		case 7:
			MainMenuScreen.showTeachStep(7, group);
			break;
		case 8:
			MainMenuScreen.showTeachStep(8, group);
			break;
		case 13:
			MainMenuScreen.logoGroup.c(false);
			break;
		}
		SoundManager.loopEffect("button.ogg");
		// For action 0 the flag is set and then cleared by the next line, so it ends false.
		GameState.setAchieved(action, true);
		GameState.setAchieved(0, false);
		super.clicked(event, x, y);
	}
}
