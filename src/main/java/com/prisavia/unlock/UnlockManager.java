/*
 * Tracks sixteen purchasable items by index 0 to 15 and carries each purchase from request to
 * reward. buy stores the index in buyIndex and then grants at once if it is already owned, fakes
 * success on Windows, or hands the index to GameMain.platform. The platform callbacks
 * onPurchaseSuccess, onPurchaseFailed and onPurchaseCancelled only record callbackState. The
 * StateUpdateHandler registered in the static block later turns that state into grantItem or
 * showBuyFailure. All state is static and shared, and writeState and readState persist purchased
 * and purchaseScore in one fixed order.
 */
package com.prisavia.unlock;

import com.talvodor.game.GameMain;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.a.a.b.menu.ChoiceScreen;
import com.a.a.b.menu.EvaluationScreen;
import com.a.a.b.menu.StarPlaneScreen;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;
import com.game.core.ui.menu.fight.Level;
import com.quaterix.raiden.MainActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class UnlockManager {
	/**
	 * Filled in the static block from GameMain.unit; an unrecognised unit leaves every entry null,
	 * and indices 12, 13 and 14 always share one code.
	 */
	public static final String[] productIds;
	/**
	 * One flag per item index; grantItem only ever sets entries 0 and 1, and readState overwrites
	 * all sixteen.
	 */
	public static boolean[] purchased;
	public static final String[] prices;
	/**
	 * Index of the purchase in progress, read later by the callbacks for labels and by grantItem
	 * or showBuyFailure, so it must not change until the handler has run.
	 */
	public static int buyIndex;
	// Pending payment result for the update handler: 0 failed, 1 succeeded, 2 cancelled, -1 none
	public static int callbackState;
	public static final String[] descriptions;
	public static int level;
	public static final String[] itemNames;
	/**
	 * Raised by 2 on every grant and by 2 more for index 0; it is saved with writeShort, so only
	 * the low 16 bits survive and, for example, 32768 reads back as -32768.
	 */
	private static int purchaseScore;
	public static boolean bossMode;

	/**
	 * Code 2 makes the handler call handleFailure, so a cancel ends in the same cleanup and notice
	 * as a failure.
	 */
	public static void onPurchaseCancelled() {
		trackEventWithLabel("\u8d2d\u4e70\u53d6\u6d88", itemNames[buyIndex]);
		callbackState = 2;
	}

	/**
	 * Selects the branch taken for index 6 in both grantItem and showBuyFailure, where 13 and 14
	 * are treated apart from all other values.
	 */
	public static int currentStage = 0;

	/**
	 * Result handling is asynchronous except when the item is already owned: then grantItem runs
	 * at once on the caller's thread and callbackState is never touched.
	 */
	public static void buy(int productIndex) {
		System.out.println("!!! Buy:" + productIndex + ", " + purchased[productIndex]);
		buyIndex = productIndex;
		if (purchased[buyIndex]) {
			grantItem();
		} else {
			// Only the local copy changes: buy(15) asks the platform for index 6, but buyIndex
			// stays 15, so grantItem or showBuyFailure later runs the case for 15.
			if (productIndex == 14 || productIndex == 15) {
				productIndex = 6;
			}
			// On Windows, every index except 0 is refused until index 0 is owned; the failure
			// cleanup runs immediately, and then the notice text is shown.
			if (((buyIndex != 0 && !purchased[0])) && System.getProperty("os.name").startsWith("Windows")) {
				showBuyFailure();
				PopupFactory.showNoticeText("\u5c1a\u672a\u5f00\u542f\u6b64\u529f\u80fd\uff01");
			} else {
				System.out.println("!!! platform:" + System.getProperty("os.name"));
				// Desktop builds skip the payment SDK and succeed immediately
				if (System.getProperty("os.name").startsWith("Windows")) {
					onPurchaseSuccess();
				} else {
					GameMain.platform.onResult(productIndex);
				}
			}
		}
	}

	/**
	 * Performs no purchase: the level key is only reported as an analytics event.
	 */
	public static void buy(String levelKey) {
		trackEvent(levelKey);
	}

	public static boolean purchaseEnabled;

	/**
	 * Reads sixteen booleans and then one short, mirroring writeState exactly; data saved with a
	 * different array length misaligns purchaseScore, and a truncated stream throws EOFException.
	 */
	public static void readState(DataInputStream dataInputStream) throws IOException {
		for (int i = 0; i < purchased.length; i++) {
			purchased[i] = dataInputStream.readBoolean();
			System.out.println("!!! isBuyed: " + i + " " + purchased[i]);
		}
		purchaseScore = dataInputStream.readShort();
	}

	/**
	 * The write order must stay in step with readState.
	 */
	public static void writeState(DataOutputStream dataOutputStream) throws IOException {
		for (int i = 0; i < purchased.length; i++) {
			dataOutputStream.writeBoolean(purchased[i]);
		}
		dataOutputStream.writeShort(purchaseScore);
	}

	/**
	 * Does nothing on Windows; elsewhere it passes eventId to the analytics library.
	 */
	public static void trackEvent(String eventId) {
		if (!System.getProperty("os.name").startsWith("Windows")) {
			com.umeng.analytics.b.a.a(eventId);
		}
	}

	/**
	 * On Windows the event is printed to the console instead of being sent.
	 */
	public static void trackEventWithLabel(String eventId, String label) {
		if (!System.getProperty("os.name").startsWith("Windows")) {
			com.umeng.analytics.b.a.a(MainActivity.instance, eventId, label);
		} else {
			System.out.println("!!! SendEvent: " + eventId + " " + label);
		}
	}

	public static boolean buyPending;
	public static boolean dialogMode;

	/**
	 * Code 0 makes the handler call showBuyFailure directly.
	 */
	public static void onPurchaseFailed() {
		trackEventWithLabel("\u8d2d\u4e70\u5931\u8d25", itemNames[buyIndex]);
		callbackState = 0;
	}

	/**
	 * Both page calls are skipped on Windows.
	 */
	public static void trackPageStart(String pageName) {
		if (!System.getProperty("os.name").startsWith("Windows")) {
			com.umeng.analytics.b.a.b(pageName);
		}
	}

	public static void trackPageEnd(String pageName) {
		if (!System.getProperty("os.name").startsWith("Windows")) {
			com.umeng.analytics.b.a.c(pageName);
		}
	}

	/**
	 * Index 0 is the only entry that answers this query.
	 */
	public static boolean isAllLevelsUnlocked() {
		return purchased[0];
	}

	/**
	 * Only stages 3, 5 and 8 react; in any other stage the call has no effect.
	 */
	public static void resumeGame() {
		switch (GameMain.stage) {
			case 3:
				EvaluationScreen.animating = false;
				break;
			case 5:
				EvaluationScreen.animating = false;
				ChoiceScreen.instance.showScreen(GameMain.createScene3());
				break;
			case 8:
				EvaluationScreen.instance.showScreen(GameMain.createScene7());
				break;
		}
	}

	/**
	 * Called by grantItem for index 0. Only stage 5 changes screens, but the gold, combo and
	 * experience bonus is applied in every stage.
	 */
	public static void finishLoading() {
		switch (GameMain.stage) {
			case 5:
				EvaluationScreen.animating = false;
				ChoiceScreen.instance.showScreen(GameMain.createScene3());
				break;
		}
		GameState.addGold(1000);
		GameState.incrementCombo();
		GameState.gainExperience();
	}

	/**
	 * Reached only from the cancellation code 2, and it behaves exactly like a failure.
	 */
	public static void handleFailure() {
		showBuyFailure();
	}

	/**
	 * Undoes whatever UI the purchase prompt left open for buyIndex and then always shows a notice
	 * that ends with the index number. Indices 1, 5, 8 to 13 and 15 have no case of their own, so
	 * they only get that notice.
	 */
	public static void showBuyFailure() {
		System.out.println("!!! INFO buy fail : " + itemNames[buyIndex]);
		switch (buyIndex) {
			case 0:
				PopupFactory.showMessageDialog("\u7ec8\u6781\u529f\u80fd\u89e3\u9501\u5931\u8d25\uff01",
						(byte) 2);
				break;
			case 2:
				// Queues two actions on FightHud.stage, the second being the exit action that
				// createExitAction builds for that stage.
				FightHud.stage.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.d(0.0f, 0.0f, 0.1f,
						null));
				FightHud.stage.a(FightHud.createExitAction(FightHud.stage));
				break;
			case 3:
				FightHud.stage.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.d(0.0f, 0.0f, 0.1f,
						null));
				FightHud.stage.a(FightHud.createExitAction(FightHud.stage));
				break;
			case 4:
				PopupFactory.showMessageDialog("\u6311\u6218\u5173\u5361\u5931\u8d25\uff01",
						(byte) 3);
				// After the dialog, the current level key is sent as an analytics event through
				// buy(String).
				buy(Level.getLevelKey());
				break;
			case 6:
				// Stage 14 gets only the trailing notice; stage 13 closes both the overlay and the
				// stage; every other stage sets FightHud's phase to 2.
				if (currentStage != 14) {
					if (currentStage == 13) {
						if (FightHud.overlay != null) {
							FightHud.overlay.a(
									(com.badlogic.gdx.scenes.scene2d.actions.Actions.b(
											com.badlogic.gdx.scenes.scene2d.actions.Actions.d(0.0f, 0.0f,
													0.3f, com.badlogic.gdx.math.Interpolation.i),
											FightHud.createExitAction(FightHud.overlay))));
						}
						FightHud.stage.a(FightHud.createExitAction(FightHud.stage));
					} else {
						FightHud.setPhase(2);
					}
				}
				break;
			case 7:
				// Acts only while GameMain.stage is 7, where it hides the effects and restarts the
				// music.
				if (GameMain.stage == 7) {
					EffectManager.setVisible(false);
					SoundManager.resumeMusic();
				}
				break;
			case 14:
				// Index 14 repeats the stage 13 branch of index 6, because buy sends 14 to the
				// platform as 6.
				if (FightHud.overlay != null) {
					FightHud.overlay.a(
							(com.badlogic.gdx.scenes.scene2d.actions.Actions.b(
									com.badlogic.gdx.scenes.scene2d.actions.Actions.d(0.0f, 0.0f, 0.3f,
											com.badlogic.gdx.math.Interpolation.i),
									FightHud.createExitAction(FightHud.overlay))));
				}
				FightHud.stage.a(FightHud.createExitAction(FightHud.stage));
				break;
		}
		PopupFactory.showNoticeText("\u8d2d\u4e70\u5931\u8d25\uff01" + buyIndex);
	}

	/**
	 * Applies the reward for buyIndex, shows its notice and calls PurchaseHook.afterGrant;
	 * purchaseScore is raised before the dispatch, so a grant of index 0 adds 4 in total and any
	 * other grant adds 2.
	 */
	public static void grantItem() {
		String itemName;
		purchaseScore += 2;
		switch (buyIndex) {
			case 0:
				purchaseScore += 2;
				finishLoading();
				// Only indices 0 and 1 are recorded as owned; every other item stays false and
				// therefore goes through payment again each time it is bought.
				purchased[buyIndex] = true;
				// bossMode chooses which of the two success texts is shown.
				itemName = bossMode
						? "\u5f00\u901a\u5173\u5361\u6210\u529f\uff01"
						: "\u5f00\u901aBOSS\u6a21\u5f0f\u6210\u529f\u5e76\u53ef\u9a7e\u9a76\u7a76\u6781\u98de\u673a\uff01";
				break;
			case 1:
				PopupFactory.showMessageDialog("\u6210\u529f\u83b7\u5f97\u88c5\u7532\u6838\u5fc3\uff01",
						(byte) 1);
				purchased[buyIndex] = true;
				ChoiceScreen.shownFlags[3] = false;
				Achievement.unlock(8);
				itemName = "\u6210\u529f\u83b7\u5f97\u88c5\u7532\u6838\u5fc3\uff01";
				break;
			case 2:
				// The stage actions are queued only when FightHud.stage exists, but the combo
				// bonus is granted either way.
				GameState.setCombo(GameState.getCombo() + 5);
				if (FightHud.stage != null) {
					FightHud.stage.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.d(0.0f, 0.0f,
							0.1f, null));
					FightHud.stage.a(FightHud.createExitAction(FightHud.stage));
				}
				itemName = "\u83b7\u5f97\u5fc5\u6740X5\uff01";
				break;
			case 3:
				if (FightHud.stage != null) {
					FightHud.stage.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.d(0.0f, 0.0f,
							0.1f, null));
					FightHud.stage.a(FightHud.createExitAction(FightHud.stage));
				}
				GameState.setExperience(GameState.getExperience() + 5);
				itemName = "\u83b7\u5f97\u62a4\u76feX5\uff01";
				break;
			case 4:
				// Stamina is set to 2 rather than increased, then the hero is reset and revived
				// and touch input on touchLayer is given false.
				GameState.setStamina(2);
				FightHud.hideHud();
				EffectManager.getHero().resetHero();
				EffectManager.getHero().revive();
				Achievement.unlock(7);
				FightHud.touchLayer.a(false);
				SoundManager.resumeMusic();
				itemName = "\u6210\u529f\u83b7\u5f97\u751f\u547dX2";
				break;
			case 5:
				GameState.addGold(10000);
				if (StarPlaneScreen.instance != null) {
					StarPlaneScreen.instance.showJewelPanel(0.0f, 0.0f);
				}
				itemName = "\u83b7\u5f97\u94bb\u77f3X10000";
				break;
			case 6:
				// Every branch adds 10 combo, 10 experience and 50000 gold; they differ only in
				// how the surrounding UI is closed or refreshed.
				if (currentStage == 14) {
					GameState.setStamina(GameState.getStamina() + 1);
					Achievement.unlock(7);
					GameState.setCombo(GameState.getCombo() + 10);
					GameState.setExperience(GameState.getExperience() + 10);
					GameState.addGold(50000);
					if (StarPlaneScreen.instance != null) {
						StarPlaneScreen.instance.showJewelPanel(0.0f, 0.0f);
					}
				} else if (currentStage == 13) {
					GameState.setStamina(GameState.getStamina() + 1);
					FightHud.hideHud();
					GameState.setCombo(GameState.getCombo() + 10);
					GameState.setExperience(GameState.getExperience() + 10);
					GameState.addGold(50000);
					if (FightHud.overlay != null) {
						FightHud.overlay
								.a((com.badlogic.gdx.scenes.scene2d.actions.Actions.b(com.badlogic.gdx.scenes.scene2d.actions.Actions
										.d(0.0f, 0.0f, 0.3f, com.badlogic.gdx.math.Interpolation.i),
										FightHud.createExitAction(FightHud.overlay))));
					}
					// The stage is passed 0 before its exit action is queued.
					FightHud.stage.f(0.0f);
					FightHud.stage.a(FightHud.createExitAction(FightHud.stage));
				} else {
					if (GameMain.stage == 7) {
						FightHud.hideHud();
					}
					// If there is no hero, neither a revive nor extra stamina is given; a dead
					// hero is revived, and a living one gets +1 stamina instead.
					if ((EffectManager.getHero() == null)
							|| !EffectManager.getHero().isAlive()) {
						if (EffectManager.getHero() != null) {
							EffectManager.getHero().resetHero();
							EffectManager.getHero().revive();
							Achievement.unlock(7);
							if (FightHud.stage != null) {
								FightHud.stage.a(
										com.badlogic.gdx.scenes.scene2d.actions.Actions.d(0.0f, 0.0f,
												0.1f, null));
							}
							if (FightHud.touchLayer != null) {
								FightHud.touchLayer.a(false);
							}
							SoundManager.resumeMusic();
						}
					} else {
						GameState.setStamina(GameState.getStamina() + 1);
					}
					GameState.setCombo(GameState.getCombo() + 10);
					GameState.setExperience(GameState.getExperience() + 10);
					GameState.addGold(50000);
				}
				itemName = "\u83b7\u5f97\u7545\u73a9\u793c\u5305\uff01";
				break;
			case 7:
				GameState.setCombo(GameState.getCombo() + 15);
				GameState.setExperience(GameState.getExperience() + 15);
				GameState.addGold(150000);
				GameState.setStamina(GameState.getStamina() + 3);
				// In stage 7 this returns early, so neither the notice nor PurchaseHook.afterGrant
				// runs for index 7.
				if (GameMain.stage == 7) {
					EffectManager.setVisible(false);
					SoundManager.resumeMusic();
					FightHud.hideHud();
					return;
				}
				if (FightHud.overlay != null) {
					FightHud.overlay
							.a((com.badlogic.gdx.scenes.scene2d.actions.Actions.b(com.badlogic.gdx.scenes.scene2d.actions.Actions
									.d(0.0f, 0.0f, 0.3f, com.badlogic.gdx.math.Interpolation.i),
									FightHud.createExitAction(FightHud.overlay))));
				}
				if (StarPlaneScreen.instance != null) {
					StarPlaneScreen.instance.showJewelPanel(0.0f, 0.0f);
					itemName = "\u83b7\u5f97\u81f3\u5c0a\u793c\u5305\uff01";
					break;
				}
				itemName = "\u83b7\u5f97\u81f3\u5c0a\u793c\u5305\uff01";
				break;
			case 8:
				// StarPlaneScreen.instance must be set, and the item upgraded is the one at
				// StarPlaneScreen.selectedIndex.
				StarPlaneScreen.instance.upgradeToMax(StarPlaneScreen.selectedIndex);
				itemName = "\u5f3a\u5316\u6210\u529f\uff01";
				break;
			// Same as the currentStage 13 branch of index 6, except that it does not depend on
			// currentStage.
			case 14:
				GameState.setStamina(GameState.getStamina() + 1);
				FightHud.hideHud();
				GameState.setCombo(GameState.getCombo() + 10);
				GameState.setExperience(GameState.getExperience() + 10);
				GameState.addGold(50000);
				if (FightHud.overlay != null) {
					FightHud.overlay
							.a((com.badlogic.gdx.scenes.scene2d.actions.Actions.b(com.badlogic.gdx.scenes.scene2d.actions.Actions
									.d(0.0f, 0.0f, 0.3f, com.badlogic.gdx.math.Interpolation.i),
									FightHud.createExitAction(FightHud.overlay))));
				}
				FightHud.stage.f(0.0f);
				FightHud.stage.a(FightHud.createExitAction(FightHud.stage));
				itemName = "\u83b7\u5f97\u7545\u73a9\u793c\u5305\uff01";
				break;
			// Same as the currentStage 14 branch of index 6, regardless of currentStage.
			case 15:
				GameState.setStamina(GameState.getStamina() + 1);
				Achievement.unlock(7);
				GameState.setCombo(GameState.getCombo() + 10);
				GameState.setExperience(GameState.getExperience() + 10);
				GameState.addGold(50000);
				if (StarPlaneScreen.instance != null) {
					StarPlaneScreen.instance.showJewelPanel(0.0f, 0.0f);
				}
				itemName = "\u83b7\u5f97\u7545\u73a9\u793c\u5305\uff01";
				break;
			// Indices 9 to 13 land here: there is no reward beyond purchaseScore, and the notice
			// text is empty.
			default:
				itemName = "";
				break;
		}
		PopupFactory.showNoticeText(itemName);
		// Reached after every grant except the stage 7 early return of index 7.
		PurchaseHook.afterGrant();
	}

	/**
	 * Code 1 makes the handler call grantItem on its next update.
	 */
	public static void onPurchaseSuccess() {
		trackEventWithLabel("\u8d2d\u4e70\u6210\u529f", itemNames[buyIndex]);
		if (!System.getProperty("os.name").startsWith("Windows")) {
			com.umeng.analytics.b.a.b();
		}
		callbackState = 1;
	}

	static {
		// The handler must be registered first, because the callbacks only set callbackState and
		// rely on it to act.
		StageManager.registerUpdater("messageUpdate", new StateUpdateHandler());
		purchased = new boolean[16];
		purchaseEnabled = true;
		buyPending = false;
		String[] priceArray = new String[16];
		// simKind selects the price table; the last two tables are identical except for index 15.
		if (GameMain.simKind == "he") {
			priceArray[0] = "600";
			priceArray[1] = "1000";
			priceArray[2] = "600";
			priceArray[3] = "600";
			priceArray[4] = "400";
			priceArray[5] = "400";
			priceArray[6] = "600";
			priceArray[7] = "1000";
			priceArray[8] = "600";
			priceArray[9] = "600";
			priceArray[10] = "600";
			priceArray[11] = "600";
			priceArray[12] = "600";
			priceArray[13] = "600";
			priceArray[14] = "600";
			priceArray[15] = "600";
		} else if (GameMain.simKind == "uni") {
			priceArray[0] = "600";
			priceArray[1] = "400";
			priceArray[2] = "400";
			priceArray[3] = "400";
			priceArray[4] = "200";
			priceArray[5] = "400";
			priceArray[6] = "400";
			priceArray[7] = "400";
			priceArray[8] = "400";
			priceArray[9] = "400";
			priceArray[10] = "400";
			priceArray[11] = "400";
			priceArray[12] = "1500";
			priceArray[13] = "1500";
			priceArray[14] = "1500";
			priceArray[15] = "2000";
		} else if (GameMain.simKind == "egame") {
			priceArray[0] = "600";
			priceArray[1] = "400";
			priceArray[2] = "400";
			priceArray[3] = "400";
			priceArray[4] = "200";
			priceArray[5] = "400";
			priceArray[6] = "400";
			priceArray[7] = "400";
			priceArray[8] = "400";
			priceArray[9] = "400";
			priceArray[10] = "400";
			priceArray[11] = "400";
			priceArray[12] = "1500";
			priceArray[13] = "1500";
			priceArray[14] = "1500";
			priceArray[15] = "2000";
		} else {
			priceArray[0] = "600";
			priceArray[1] = "400";
			priceArray[2] = "400";
			priceArray[3] = "400";
			priceArray[4] = "200";
			priceArray[5] = "400";
			priceArray[6] = "400";
			priceArray[7] = "400";
			priceArray[8] = "400";
			priceArray[9] = "400";
			priceArray[10] = "400";
			priceArray[11] = "400";
			priceArray[12] = "1500";
			priceArray[13] = "1500";
			priceArray[14] = "1500";
			priceArray[15] = "2900";
		}
		prices = priceArray;
		// descriptions and itemNames are indexed by the same buyIndex, so both need exactly
		// sixteen entries.
		descriptions = new String[]{
				"\u5f00\u542f\u5168\u90e8\u5173\u5361,\u8d60\u9001\u88c5\u7532\u98ce\u66b4*1, \u4e2d\u5b50\u62a4\u76fe*1, \u94bb\u77f3*1000",
				"\u63d0\u524d\u5f00\u542f\u88c5\u7532\u6838\u5fc3", "\u83b7\u5f97\u88c5\u7532\u98ce\u66b4X5",
				"\u83b7\u5f97\u4e2d\u5b50\u62a4\u76feX5", "\u73a9\u5bb6\u539f\u5730\u590d\u6d3b\uff0c\u5e76\u989d\u5916\u83b7\u5f97\u4e24\u6761\u751f\u547d",
				"\u94bb\u77f3x10000", "\u7545\u73a9\u793c\u5305", "\u81f3\u5c0a\u793c\u5305",
				"\u94bb\u77f3\u8f6c\u5316\u56de\u6536\u529f\u80fd\u5347\u5230\u6ee1\u7ea75\u7ea7",
				"\u706b\u529b\u652f\u63f4\u529f\u80fd\u5347\u5230\u6ee1\u7ea75\u7ea7",
				"\u91cf\u5b50\u5149\u70ae\u529f\u80fd\u5347\u5230\u6ee1\u7ea75\u7ea7",
				"\u88c5\u7532\u6838\u5fc3\u529f\u80fd\u5347\u5230\u6ee1\u7ea75\u7ea7",
				"\u4e2d\u5b50\u62a4\u76fe\u529f\u80fd\u5347\u5230\u6ee1\u7ea75\u7ea7",
				"\u88c5\u7532\u98ce\u66b4\u529f\u80fd\u5347\u5230\u6ee1\u7ea75\u7ea7", "\u7545\u73a9\u793c\u5305",
				"\u7545\u73a9\u793c\u5305"};
		itemNames = new String[]{"\u5f00\u542f\u5168\u90e8\u5173\u5361",
				"\u88c5\u7532\u6838\u5fc3", "\u88c5\u7532\u98ce\u66b4", "\u4e2d\u5b50\u62a4\u76fe",
				"\u6b7b\u4ea1\u590d\u6d3b", "\u94bb\u77f3", "\u7545\u73a9\u793c\u5305",
				"\u81f3\u5c0a\u793c\u5305",
				"\u5347\u81f3\u6ee1\u7ea7\uff08\u94bb\u77f3\u8f6c\u5316\uff09",
				"\u5347\u81f3\u6ee1\u7ea7\uff08\u706b\u529b\u652f\u63f4\uff09",
				"\u5347\u81f3\u6ee1\u7ea7\uff08\u91cf\u5b50\u5149\u70ae\uff09",
				"\u5347\u81f3\u6ee1\u7ea7\uff08\u88c5\u7532\u6838\u5fc3\uff09",
				"\u5347\u81f3\u6ee1\u7ea7\uff08\u4e2d\u5b50\u62a4\u76fe\uff09",
				"\u5347\u81f3\u6ee1\u7ea7\uff08\u88c5\u7532\u98ce\u66b4\uff09", "\u7545\u73a9\u793c\u5305",
				"\u7545\u73a9\u793c\u5305"};
		// uni and he share the numeric codes, and egame and iapppay share the same code strings.
		String[] productIdArray = new String[16];
		if (GameMain.unit.equals("mm")) {
			productIdArray[0] = "MM_PAYCODE_01";
			productIdArray[1] = "MM_PAYCODE_02";
			productIdArray[2] = "MM_PAYCODE_03";
			productIdArray[3] = "MM_PAYCODE_04";
			productIdArray[4] = "MM_PAYCODE_05";
			productIdArray[5] = "MM_PAYCODE_06";
			productIdArray[6] = "MM_PAYCODE_07";
			productIdArray[7] = "MM_PAYCODE_08";
			productIdArray[8] = "MM_PAYCODE_09";
			productIdArray[9] = "MM_PAYCODE_10";
			productIdArray[10] = "MM_PAYCODE_11";
			productIdArray[11] = "MM_PAYCODE_12";
			productIdArray[12] = "MM_PAYCODE_13";
			productIdArray[13] = "MM_PAYCODE_13";
			productIdArray[14] = "MM_PAYCODE_13";
			productIdArray[15] = "MM_PAYCODE_14";
		} else if (GameMain.unit.equals("uni")) {
			productIdArray[0] = "001";
			productIdArray[1] = "002";
			productIdArray[2] = "003";
			productIdArray[3] = "004";
			productIdArray[4] = "005";
			productIdArray[5] = "006";
			productIdArray[6] = "007";
			productIdArray[7] = "008";
			productIdArray[8] = "009";
			productIdArray[9] = "010";
			productIdArray[10] = "011";
			productIdArray[11] = "012";
			productIdArray[12] = "013";
			productIdArray[13] = "013";
			productIdArray[14] = "013";
			productIdArray[15] = "014";
		} else if (GameMain.unit.equals("he")) {
			productIdArray[0] = "001";
			productIdArray[1] = "002";
			productIdArray[2] = "003";
			productIdArray[3] = "004";
			productIdArray[4] = "005";
			productIdArray[5] = "006";
			productIdArray[6] = "007";
			productIdArray[7] = "008";
			productIdArray[8] = "009";
			productIdArray[9] = "010";
			productIdArray[10] = "011";
			productIdArray[11] = "012";
			productIdArray[12] = "013";
			productIdArray[13] = "013";
			productIdArray[14] = "013";
			productIdArray[15] = "014";
		} else if (GameMain.unit.equals("egame")) {
			productIdArray[0] = "EGAME_CODE_01";
			productIdArray[1] = "EGAME_CODE_02";
			productIdArray[2] = "EGAME_CODE_03";
			productIdArray[3] = "EGAME_CODE_04";
			productIdArray[4] = "EGAME_CODE_05";
			productIdArray[5] = "EGAME_CODE_06";
			productIdArray[6] = "EGAME_CODE_07";
			productIdArray[7] = "EGAME_CODE_08";
			productIdArray[8] = "EGAME_CODE_09";
			productIdArray[9] = "EGAME_CODE_10";
			productIdArray[10] = "EGAME_CODE_11";
			productIdArray[11] = "EGAME_CODE_12";
			productIdArray[12] = "EGAME_CODE_13";
			productIdArray[13] = "EGAME_CODE_13";
			productIdArray[14] = "EGAME_CODE_13";
			productIdArray[15] = "EGAME_CODE_14";
		} else if (GameMain.unit.equals("iapppay")) {
			productIdArray[0] = "EGAME_CODE_01";
			productIdArray[1] = "EGAME_CODE_02";
			productIdArray[2] = "EGAME_CODE_03";
			productIdArray[3] = "EGAME_CODE_04";
			productIdArray[4] = "EGAME_CODE_05";
			productIdArray[5] = "EGAME_CODE_06";
			productIdArray[6] = "EGAME_CODE_07";
			productIdArray[7] = "EGAME_CODE_08";
			productIdArray[8] = "EGAME_CODE_09";
			productIdArray[9] = "EGAME_CODE_10";
			productIdArray[10] = "EGAME_CODE_11";
			productIdArray[11] = "EGAME_CODE_12";
			productIdArray[12] = "EGAME_CODE_13";
			productIdArray[13] = "EGAME_CODE_13";
			productIdArray[14] = "EGAME_CODE_13";
			productIdArray[15] = "EGAME_CODE_14";
		}
		productIds = productIdArray;
		// Starting at -1 means the handler takes no action until a platform callback sets a
		// result.
		callbackState = -1;
	}
}
