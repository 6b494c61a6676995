/*
 * Runs tutorial steps on touch down. It first reports a page start named "t" plus the code, such
 * as "t9" for code 9. It then runs the step for that code: using the shield or super, switching
 * screens, moving to the next tutorial step, or buying the first upgrade. Codes with no case only
 * get the tracking call and the base touch handling.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.UnlockManager;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.Upgrade;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;

final class LevelActionListener extends ClickListener {

	final int code;
	
	final Group target;

	LevelActionListener(int i, Group group) {
		code = i;
		target = group;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		UnlockManager.trackPageStart("t" + code);
		
		switch (code) {
		case 4:
			FightHud.useShield();
			EffectManager.setVisible(false);
			MainMenuScreen.teachStage.w();
			break;
		case 5:
			FightHud.useSuper();
			EffectManager.setVisible(false);
			MainMenuScreen.teachStage.w();
			break;
		case 7:
			StarPlaneScreen.pendingUpdate = true;
			EvaluationScreen.instance.showScreen(GameMain.createScene11());
			StarPlaneScreen.selectedIndex = -1;
			break;
		case 8:
			MainMenuScreen.teachStage.w();
			MainMenuScreen.showTeachStep(9, target);
			break;
		case 9: {
			// 检测是否有足够金币.
			final Upgrade upgrade = Upgrade.upgrades[0];
			// Gold is compared with the cost of upgrade 0 at its current level.
			if (GameState.getGold() >= upgrade.getValue(
					upgrade.getLevel())) {
				StarPlaneScreen.instance.buyUpgrade(1);
				StarPlaneScreen.instance.refreshLevel(1);
				MainMenuScreen.showTeachStep(12, target);
			} else {
				System.out.println("Teach Upgrade Plane failed!!");
				// On a shortfall, teachStage is set to null after w, so later code must check it
				// before use.
				if (MainMenuScreen.teachStage != null) {
					MainMenuScreen.teachStage.w();
					MainMenuScreen.teachStage = null;
				}
			}
			break;
		}
		case 12:
			EvaluationScreen.animating = false;
			StarPlaneScreen.instance.showScreen(GameMain.createScene3());
			MainMenuScreen.teachStage.w();
			GameState.setAchieved(12, true);
			break;
		}
		return super.touchDown(event, x, y, pointer, button);
	}
}
