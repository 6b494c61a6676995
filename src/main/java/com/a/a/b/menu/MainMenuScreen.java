/*
 * Builds the main menu scene in onCreate: it loads four texture atlases, adds the background, the
 * mode buttons, the top menu, the logo and a dim overlay, then either the daily sign-in panel or a
 * delayed logo reveal, and finally the hidden help, support and coupon panels, passing each group
 * to StageManager on the UI layer. The static methods drive the tutorial: showTeachDialog,
 * showTutorial and showTeachStep each build a fresh teachStage group, showTouchHint adds a tap
 * area keyed by an event id, and handleTeach runs the follow-up for an id and records it in
 * GameState. The sign-in streak in signInDays comes from daysBetween on the static calendar and
 * start date, and signInPending keeps it from being counted twice. instance links the static code
 * to the live screen and is only set between construction and dispose().
 */
package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.game.shooter.engine.scene.actions.DelegateAction;
import com.game.shooter.engine.widget.BackgroundImage;
import com.game.shooter.engine.widget.NumberLabel;
import com.game.shooter.engine.widget.anim.Animator;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.ToggleGroup;
import com.prisavia.unlock.UnlockManager;

import java.util.Calendar;

/**
 * Main menu screen: the menu buttons, the daily sign-in panel, the tutorial overlays
 * and the help, support and coupon panels.
 */

public final class MainMenuScreen extends BaseScreen {

	/**
	 * Set by the constructor and cleared by dispose(). The static tutorial code reaches the live
	 * screen through it, so it is null between screens.
	 */
	public static MainMenuScreen instance;
	/**
	 * Static so the static tutorial methods can use it. onCreate loads it, and dispose() leaves
	 * this atlas loaded while it unloads the other three.
	 */
	public static TextureAtlas uiAtlas;

	public static boolean skipIntro = false;
	/**
	 * Static, so the streak outlives a single screen: onCreate adds one when daysBetween returns
	 * 1, sets it to 0 for any result other than 0 or 1, and holds it at 6 or 7 once it reaches 6;
	 * the sign-in panel draws one icon per day below this count.
	 */
	public static int signInDays = 0;
	/**
	 * Static because handleTeach case 13 reveals it from static code; onCreate creates it hidden,
	 * and hideSignInPanel also reveals it.
	 */
	static ToggleGroup logoGroup;
	/**
	 * Once true, onCreate skips both the day count and the sign-in panel. It is set when today
	 * matches the start date or after the panel has been built.
	 */
	static boolean signInPending;
	static boolean sceneReady;
    /**
     * Built in onCreate with a(false); only the sign-in branch passes true, and hideSignInPanel
     * passes false again.
     */
    static BackgroundImage dimOverlay;
	/**
	 * The single tutorial overlay. showTeachStep, handleTeach and showTeachDialog call w() on the
	 * current group before replacing it, and showTouchHint reads it, so a caller must assign it
	 * before calling showTouchHint.
	 */
	static Group teachStage;
    /**
     * Captured once when the class is initialised; in this class it is only read, by the
     * daysBetween calls in onCreate.
     */
    public static Calendar calendar = Calendar.getInstance();
    // Initial values used to calculate the number of sign-in days:
    public static int startYear = 2014;
    public static int startMonth = 2;		 // Note: month starts from 1
    public static int startDay = 17;
	ToggleGroup menuGroup;
	ToggleGroup buttonGroup;
	TextureAtlas mainAtlas, bgAtlas, signAtlas;
	Group bonusGroup, signInPanel, helpPanel, supportPanel, couponPanel;
	String[] itemLabels = {"中子护盾X1", "装甲风暴X1", "生命X1"};

	int rowHeight = 22;

	public MainMenuScreen() {
		// Publishes the screen to the static tutorial code, which reaches it through instance in
		// handleTeach case 0.
		instance = this;
	}

	// Days from the given start date (month 1-12) to the calendar's date; 100 once two or more months have passed.
	private static int daysBetween(Calendar date1, int year2, int month2, int day2) {
        int dd1 = date1.get(Calendar.DAY_OF_MONTH);
        int mm1 = date1.get(Calendar.MONTH) + 1;
        int yy1 = date1.get(Calendar.YEAR);
        // A gap of two or more calendar years returns 100 at once, whatever the months are.
        if (yy1 - year2 >= 2) return 100;
        else {
            // Whole calendar months between the two dates. Example with the start 2014-02-17 and a
            // calendar date of 2014-03-01: mm = 0 * 12 + 3 - 2 = 1; month 2 is in neither list,
            // 2014 % 4 is 2, so the result is 1 * 28 + 1 - 17 = 12. The same start and 2014-02-18
            // gives 0 + 18 - 17 = 1.
            int mm = (yy1 - year2) * 12 + mm1 - month2;
            // 100 stands for any gap of two months or more, which onCreate treats like any other
            // long gap and uses to reset the streak.
            if (mm >= 2) return 100;
            // The month length is taken from the start month, not from the current month. Any
            // month not listed in either check is counted as 28 days (29 in a leap year).
            if ((month2 == 1) || (month2 == 3) || (month2 == 5) || (month2 == 7)
                    || (month2 == 8)|| (month2 == 10) || (month2 == 12)) {
                return mm * 31 + dd1 - day2;
            }

            if ((month2 == 4) || (month2 == 6) || (month2 == 8) || (month2 == 9)
                    || (month2 == 11)) {
                return mm * 30 + dd1 - day2;
            } else {
                return mm * (year2 % 4 == 0 ? 29 : 28) + dd1 - day2;
            }
        }
    }

	// Places a touch area with a hint effect at (x, y) for a tutorial step.
	// eventId identifies the tutorial step.
	private static void showTouchHint(int x, int y, int eventId, Group parentNode) {
		System.out.println("!!! set touachArea: " + eventId);
		// The page name sent to UnlockManager is "t" followed by the event id, so each tutorial
		// step is tracked on its own.
		UnlockManager.trackPageEnd("t" + eventId);
		Animator particle = null;
		// Only ids 4, 5, 7, 9 and 12 pick a particle effect, and only the ids 4 and 5 effect is
		// set to loop; id 12 moves its effect 8 to the right of the tap point.
		if (eventId == 4 ||	eventId == 5) {
			particle = EffectManager.findParticle("tishi").spawnIn(teachStage, x, y);
			particle.setLooping(true);
		} else if (eventId == 7) {
			particle = EffectManager.findParticle("ui_tishi2").spawnIn(teachStage, x, y);
		} else if (eventId == 8) {
			// Step 8 places no tap area of its own: it calls w() on the current overlay and goes
			// on to step 9, which builds a new teachStage, so the return keeps the code below from
			// adding to the wrong group.
			teachStage.w();
			showTeachStep(9, parentNode);			// Step 8 moves straight on to step 9
			return;
		} else if (eventId == 9) {
			particle = EffectManager.findParticle("ui_tishi3").spawnIn(teachStage, x, y);
			teachStage.b(parentNode);
		} else if (eventId == 12) {
			particle = EffectManager.findParticle("ui_tishi4").spawnIn(teachStage, x + 8, y);
		}
		Actor touchArea = new Actor();
		touchArea.i(92);
		touchArea.c(64);
		touchArea.c(x - (touchArea.s() / 2), y - (touchArea.h() / 2));
		// The listener receives the same event id and parentNode, so the tap carries the step
		// forward with the context it was created in.
		touchArea.b(new LevelActionListener(eventId, parentNode));
		teachStage.b(touchArea);
		teachStage.b(particle);

		StageManager.addListener(RenderLayer.UI, teachStage);
	}

	// Shows the touch hint overlay for a tutorial step.
	static void showTeachStep(int step, Group parentNode) {
		System.out.println("!!! drawUITeach: " + step);
		// Calls w() on any overlay that is still present before a new group replaces the
		// reference.
		if (teachStage != null) teachStage.w();
		teachStage = new Group();
		BackgroundImage bg = new BackgroundImage();
		bg.d(-480, -200, 1000, 1500);
		bg.c(0, 0, 0, 0.3f);
		teachStage.b(bg);

		// Only steps 4, 5, 7, 8, 9 and 12 add a tap hint; any other step shows just the 0.3
		// backdrop.
		switch (step) {
		case 4:
			EffectManager.setVisible(true);
			showTouchHint(340, 140, 4, parentNode);
            break;
		case 5:
			EffectManager.setVisible(true);
			// The y values of steps 5, 7 and 12 are measured back from GameMain.screenScale rather
			// than fixed, e.g. 42 below it for step 5.
			showTouchHint(391, GameMain.screenScale - 42, 5, parentNode);
            break;
		case 7:
			teachStage.b(parentNode);
			showTouchHint(100, GameMain.screenScale - 46, 7, parentNode);
            break;
		case 8:
			showTouchHint(386, 176, 8, parentNode);
            break;
		case 9:
			showTouchHint(388, 291, 9, parentNode);
            break;
		case 12:
            Button btn = NinePatchBuilder.build(new TextureRegion[]{
					uiAtlas.b("backIdle"), uiAtlas.b("backPush")});
            btn.c(0, GameMain.screenScale - 68);
            teachStage.b(btn);
			showTouchHint(80, GameMain.screenScale - 44, 12, parentNode);
            break;
		}

		StageManager.addListener(RenderLayer.UI, teachStage);
	}

	// Finishes a tutorial step: runs its follow-up action and marks it as done.
	static void handleTeach(BaseScreen currentScreen, int eventId, Group parentNode) {
		if (teachStage != null) teachStage.w();
		// Each follow-up runs only while its id is not yet achieved; setAchieved below then blocks
		// a repeat.
		if (!GameState.isAchieved(eventId)) {
            switch (eventId) {
			case 0:
                // This needs instance to be non-null: the screen must have been created and
                // dispose() not yet run.
                instance.hideSignInPanel();
                break;
			case 1:
                ((ChoiceScreen) currentScreen).titleGroup.a(ChoiceScreen.instance.resumeGroupsAfter(0.5f));
                break;
			case 2:
                ((ChoiceScreen) currentScreen).showScreen(GameMain.createScene9());
                ChoiceScreen.firstVisit = false;
                break;
			case 6:
                // Ids 2 and 6 toggle ChoiceScreen.firstVisit in opposite directions: 2 clears it
                // and 6 sets it before switching scenes.
                ChoiceScreen.firstVisit = true;
                ((EvaluationScreen) currentScreen).showScreen(GameMain.createScene6());
                break;
			case 7:
                showTeachStep(7, parentNode);
                break;
			case 8:
                showTeachStep(8, parentNode);
                break;
			case 13:
                // Requires onCreate to have created logoGroup; onCreate calls this with a null
                // parentNode, which id 13 does not use.
                logoGroup.setHidden(false);
                break;
            }

            GameState.setAchieved(eventId, true);
            // Id 0 is cleared after every handled id. For eventId 0 itself it is set and then
            // cleared at once, so the guard above lets step 0 run again on a later call.
            GameState.setAchieved(0, false);
        }
	}

	// Shows a tutorial dialog with the helper girl and the given text lines.
	static void showTeachDialog(BaseScreen currentScreen, int eventId, String[] lines) {
    	System.out.println("!!! draw teach: " + eventId + " " + GameState.isAchieved(eventId));
		// Calls w() on the current overlay even when the id is already achieved, so calling with a
		// finished id still clears the old overlay.
		if (teachStage != null) teachStage.w();
		if (!GameState.isAchieved(eventId)) {
			// Translucent black backdrop
			teachStage = new Group();
			BackgroundImage bg = new BackgroundImage();
			bg.d(-480, -248, 1000, 1500);
			bg.c(0, 0, 0, 0.8f);
			teachStage.b(bg);
			teachStage.c(480, 248);

			Image blackSquare = new Image(uiAtlas.b("hintBg"));
			Image heroImage = new Image(uiAtlas.b("girl"));
			heroImage.c(0, 0);
			blackSquare.c(0, heroImage.h());
			blackSquare.b(blackSquare.s(), blackSquare.h());
			blackSquare.f(0);
			blackSquare.a(Actions.b(
					Actions.a(0.5f),
					Actions.d(1, 1, 0.2f, null)
			));
			teachStage.b(heroImage);
			teachStage.b(blackSquare);

			// Text
			if (lines == null) lines = new String[] { "f**k your younger sister"};
			Label label;
			int total = (lines.length - 1) * 15;
			for (int line = 0; line < lines.length; line++) {
				label = PopupFactory.createLabel(lines[line], Color.m, 1);
				label.c(25, (heroImage.h() + blackSquare.h() / 2 - total) + line * 30);
				label.c(1, 1, 1, 0);
				label.a(Actions.b(Actions.a(0.9f), Actions.a(1, 0.1f, null)));
				teachStage.b(label);
			}

			// Slide the dialog into place
			teachStage.a(Actions.b(
				Actions.a(0.5f),
				Actions.b(0, GameMain.screenScale - blackSquare.h() - heroImage.h(), 0.3f, null)
			));

			StageManager.addListener(RenderLayer.UI, teachStage);
			// The listener receives the event id and the screen; this method itself does not mark
			// the id as achieved.
			teachStage.b(new ButtonActionListener(eventId, currentScreen));
		}
	}

	// Shows the tutorial text for eventId = 3, 4, 5, 9, 10, 11.
	public static void showTutorial(int tutorialId) {
		// The id is marked achieved right away, before the overlay is built, so each tutorial text
		// appears once even if its overlay is never closed.
		if (!GameState.isAchieved(tutorialId)) {
			teachStage = new Group();
			GameState.setAchieved(tutorialId, true);
			String[] hintText = null;

			BackgroundImage bg = new BackgroundImage();
			bg.d(-480, -200, 1000, 1500);
			bg.c(0, 0, 0, 0.4f);
			teachStage.b(bg);

			switch (tutorialId) {
			// Ids 3, 9, 10 and 11 attach a listener to the whole overlay, while 4 and 5 call
			// showTouchHint with a null parentNode after the GameState calls gainExperience and
			// incrementCombo.
			case 3:
				hintText = new String[] { "队长，飞机中央是动力系统",
					"别被敌机或超级昆虫击中"
				};
				EffectManager.setVisible(true);
				teachStage.b(new CloseTipListener());
				break;
			case 4:
				hintText = new String[] { "点击右下图标，释放中子护盾。"};
				GameState.gainExperience();
				EffectManager.setVisible(true);
				showTouchHint(439, GameMain.screenScale - 74, 4, null);
				break;
			case 5:
				hintText = new String[] { "点击左下图标，释放装甲风暴"};
				GameState.incrementCombo();
				EffectManager.setVisible(true);
				showTouchHint(41, GameMain.screenScale - 74, 5, null);
				break;
			case 9:
				hintText = new String[] { "我们的愤怒让超级昆虫尝到了",
						"苦头，但战斗才刚刚开始"};
				EffectManager.setVisible(true);
                teachStage.b(new CloseHintListener());
				break;
			case 10:
				hintText = new String[] { "不停地吃道具就可以发动",
					"战机的狂暴！"};
				EffectManager.setVisible(true);
                teachStage.b(new CloseSubPanelListener());
				break;
			case 11:
				hintText = new String[] { "强化自己的战机，使其变得",
				"更为强力！"};
				EffectManager.setVisible(true);
                teachStage.b(new BackKeyListener());
				break;
			}

			Image heroImage = new Image(uiAtlas.b("helper"));
			heroImage.c(5, -200);
			heroImage.a(Actions.b(5, 5, 0.3f, null));
			teachStage.b(heroImage);

			// Text
			float y = 288 - hintText.length * 15;
			for (int line = 0; line < hintText.length; line++) {
				Label label = PopupFactory.createLabel(hintText[line], Color.m, 1);
				label.c(211, y + line * 22);
				label.a(false);
				label.a(Actions.b(
					Actions.a(0.5f),
					Actions.a(true)
				));
				teachStage.b(label);
			}

			StageManager.addListener(RenderLayer.UI, teachStage);
		}
	}

	// Adds a counter badge to the top menu when there are pending achievement rewards.
    private void buildBonusPanel() {
		// With no pending achievements nothing is built and bonusGroup keeps what it held.
		// menuGroup must exist first, since the badge goes into it.
		if (Achievement.countPending() != 0) {
			// onCreate calls this twice; each call that builds a badge first calls w() on the
			// previous one and reads the count again.
			if (bonusGroup != null) bonusGroup.w();
			bonusGroup = new Group();
			bonusGroup.c(185, -5);
			Image background = new Image(mainAtlas.b("1"));
			bonusGroup.b(background);
			NumberLabel countLabel = new NumberLabel(mainAtlas.b("2"), Achievement.countPending(), -3, (byte) 4);
			countLabel.c(15, 15);
			bonusGroup.b(countLabel);
			bonusGroup.c(135, -38);
			menuGroup.b(bonusGroup);
		}
	}

	@Override
	public final void dispose() {
		// uiAtlas stays loaded because the static tutorial methods use it after this screen is
		// gone.
		StageManager.disposeScreen(RenderLayer.UI);
		Assets.unloadAtlas("ui/main.pack");
        Assets.unloadAtlas("ui/mainBg.pack");
        Assets.unloadAtlas("ui/signin.pack");
		// Pairs with setStage(1) at the start of onCreate.
		GameMain.setStage(-1);
		// Once this is null, handleTeach case 0 can no longer reach a screen.
		instance = null;
	}

	@Override
	public final void onFrame() {
	}

	@Override
	public final void onCreate() {
		// Page load begins
		GameMain.setStage(1);

        // Loaded first and stored statically, since the tutorial code and several panels below
        // draw from it.
        uiAtlas = Assets.getAtlas("ui/uiCommon.pack");
		mainAtlas = Assets.getAtlas("ui/main.pack");
        bgAtlas = Assets.getAtlas("ui/mainBg.pack");
		signAtlas = Assets.getAtlas("ui/signin.pack");
		buttonGroup = new ToggleGroup();
		// signInPanel is created even when the panel is not shown, so hideSignInPanel always has a
		// group to act on.
		signInPanel = new Group();
		logoGroup = new ToggleGroup();
		menuGroup = new ToggleGroup();

        PopupFactory.initStaticImages();
		// Background and music
		Image bg = new Image(bgAtlas.b("bg"));
		bg.c(0, 0);
		SoundManager.playMusic("bgm_menu.ogg");
		SoundManager.resumeMusic();
		StageManager.addListener(RenderLayer.UI, bg);

		// Close button at top-left
    	a btnClose = NinePatchBuilder.build(new TextureRegion[]{
    			mainAtlas.b("close")
    	});
    	btnClose.c(10, -btnClose.h());
		btnClose.a(Actions.a(0, 10 + btnClose.h(), 0.5f, null));
		btnClose.b(new CloseButtonListener(this, btnClose));
    	StageManager.addListener(RenderLayer.UI, btnClose);

		// Mode button group: level, boss and upgrade
    	buttonGroup.c(0, 20);

        // At round 1 or below, lock images go over the boss and upgrade buttons; their listeners
        // are attached whatever the round.
        boolean unlocked = GameState.getRound() > 1;

		// The first button (normal mode)
        float baseY = GameMain.screenScale - 290;
    	a btnStartGame = NinePatchBuilder.build(new TextureRegion[]{
    			mainAtlas.b("levelBtn")
    	});
    	btnStartGame.c(240 - btnStartGame.s() - 38, baseY);
    	btnStartGame.b(new ConfirmStartListener(this, btnStartGame));
    	buttonGroup.b(btnStartGame);
		Animator particle = EffectManager.findParticle("ui_chuangguantiaozhan").spawnIn(buttonGroup, 100 + btnStartGame.t(), btnStartGame.u() + 74);
    	particle.g(-1);

		// The second button (Boss attack mode)
    	a btnBossGame = NinePatchBuilder.build(new TextureRegion[]{
    			mainAtlas.b("bossBtn")
    	});
    	btnBossGame.c(278, baseY);
    	btnBossGame.b(new ChapterSelectListener(this, btnBossGame));
    	buttonGroup.b(btnBossGame);
		particle = EffectManager.findParticle("ui_chuangguantiaozhan").spawnIn(buttonGroup, 100 + btnBossGame.t(), 74 + btnBossGame.u());

        Image lock;
        // Mode not yet available overlay
        if (!unlocked) {
			lock = new Image(uiAtlas.b("lock"));
			lock.a(Touchable.disabled);
			lock.f(0.7f);
			lock.c(13 + btnBossGame.t() + (btnBossGame.s() - lock.s()) / 2,
                    20 + btnBossGame.u() + (btnBossGame.h() - lock.h()) / 2);
			buttonGroup.b(lock);
        }

        // Third button: enhance
        a btnUpgrade = NinePatchBuilder.build(new TextureRegion[]{
				mainAtlas.b("starBtn")
		});
        btnUpgrade.c(240 - btnUpgrade.s() / 2, baseY - 15);
        btnUpgrade.b(new UpgradeButtonListener(this, btnUpgrade));
        buttonGroup.b(btnUpgrade);
		particle = EffectManager.findParticle("ui_qianghua").spawnIn(buttonGroup, 91 + btnUpgrade.t(), 53 + btnUpgrade.u());

        // Enhancement not yet available overlay
        if (!unlocked) {
			lock = new Image(uiAtlas.b("lock"));
			lock.a(Touchable.disabled);
			lock.f(0.7f);
			lock.c(11 + btnUpgrade.t() + (btnUpgrade.s() - lock.s()) / 2,
                    -2 + btnUpgrade.u() + (btnUpgrade.h() - lock.h()) / 2);
			buttonGroup.b(lock);
        }

		// Fade in and slide the button group
		SequenceAction action = Actions.b(
				Actions.a(
						Actions.a(1, 0.4f, null),
						Actions.a(0, -5, 0.4f, null))
		);
        buttonGroup.a(Actions.b(
            Actions.a(0.8f),
            action
        ));

        StageManager.addListener(RenderLayer.UI, buttonGroup);

	    // Top menu: achievements, sound, about, coupon, more games and support
		menuGroup.c(160, GameMain.screenScale);

		// Achievements button
	    Button btnAchievement = NinePatchBuilder.build(new TextureRegion[]{
	    		mainAtlas.b("achivement")
	    });
		btnAchievement.c(80 - btnAchievement.s() / 2, -26);
		btnAchievement.b(new AchievementButtonListener(this, btnAchievement));
		menuGroup.b(btnAchievement);


	    // Music toggle button
	    Button btnMute;
	    // When sound is muted, the first two regions are mute and the last two audio; when it is
	    // not, the order is reversed.
	    if (GameState.soundMuted) btnMute = NinePatchBuilder.build(new TextureRegion[]{
	    		mainAtlas.b("mute"), mainAtlas.b("mute"),
				mainAtlas.b("audio"), mainAtlas.b("audio")
	    });
	    else btnMute = NinePatchBuilder.build(new TextureRegion[]{
	    		mainAtlas.b("audio"), mainAtlas.b("audio"),
				mainAtlas.b("mute"), mainAtlas.b("mute")
			});
		btnMute.c(8 + -btnMute.s(), -31);
	    menuGroup.b(btnMute);
		btnMute.b(new SoundToggleListener(this));

	    // About button
		a btnAbout = NinePatchBuilder.build(new TextureRegion[]{
				mainAtlas.b("aboutButton")
		});
		btnAbout.c(btnAchievement.s() + 4, -31);
		btnAbout.b(new HelpButtonListener(this, btnAbout));
	    menuGroup.b(btnAbout);

		// Slide down
		SequenceAction slideDown = Actions.b(
			Actions.a(0, -96, 0.8f, null)
		);
		menuGroup.a(slideDown);

		// Must follow the creation of menuGroup; the later call in onCreate builds the badge
		// again.
		buildBonusPanel();

		// Coupon button
    	TextureRegion[] region = {
    			mainAtlas.b("coupon")
    	};
    	a btnCoupon = NinePatchBuilder.build(region);
    	btnCoupon.b(region[0].k() / 2, region[0].j() / 2);
    	btnCoupon.c(248, btnAbout.u() - 184);
        btnCoupon.b(new CouponButtonListener(this, btnCoupon));
    	menuGroup.b(btnCoupon);

    	// Other games
    	region = new TextureRegion[]{
    			mainAtlas.b("moreGame")
    	};
    	a btnMore = NinePatchBuilder.build(region);
    	btnMore.b(region[0].k() / 2, region[0].j() / 2);
    	btnMore.c(-161, btnAbout.u() - 184);
        // The more-games button gets its listener only when GameMain.unit equals "he", and the
        // same test is passed to a().
        btnMore.a(GameMain.unit.equals("he"));
        if (GameMain.unit.equals("he"))
            btnMore.b(new MoreGamesListener(this, btnMore));
    	menuGroup.b(btnMore);

		TextureRegion[] supportRegion = {
			mainAtlas.b("tell")
		};
    	a btnSupport = NinePatchBuilder.build(supportRegion);
    	btnSupport.b(supportRegion[0].k() / 2, supportRegion[0].j() / 2);
    	btnSupport.c(80 + -supportRegion[0].k() / 2, supportRegion[0].j() + 8);
        btnSupport.b(new SupportButtonListener(this, btnSupport));
    	menuGroup.b(btnSupport);

		StageManager.addListener(RenderLayer.UI, menuGroup);

		logoGroup.c(25, 27);
		// Stays hidden until hideSignInPanel, handleTeach case 13 or the delayed
		// ShowLogoGroupAction branch below reveals it.
		logoGroup.setHidden(true);

		// Logo
		Group sub = new Group();
		sub.a(Actions.b(
				PopupFactory.createEffect(EffectManager.findParticle("ui_logo6"), 240, 360, sub, 2.99f),
				Actions.a(0, 0.01f, null)
		));

		Group container = new Group();
		// ShowLogoAction receives the container group, which is registered on the UI layer
		// separately below.
		logoGroup.a(Actions.b(
				DelegateAction.obtain(new ShowLogoAction(this, container)),
				Actions.a(0.01f),
				Actions.a(false)
		));

		StageManager.addListener(RenderLayer.UI, logoGroup);
		StageManager.addListener(RenderLayer.UI, container);
		StageManager.addListener(RenderLayer.UI, sub);

		// Reward panel
		buildBonusPanel();

		// Dim effect
    	dimOverlay = new BackgroundImage();
        dimOverlay.d(0, 0, 480, 848);
        dimOverlay.a(false);
        dimOverlay.c(0, 0, 0, 0.8f);
    	StageManager.addListener(RenderLayer.UI, dimOverlay);

		// Check if signInDays qualifies for reward; set status check flag
		if (!signInPending && daysBetween(calendar, startYear, startMonth, startDay) == 1) {		    // Next day
			signInDays++;
			if (signInDays >= 6) {
				// This holds the streak at 6 or 7. For 6, 6 % 2 + 6 = 6; for 7, 7 % 2 + 6 = 7. A
				// streak of 6 becomes 7 on the next counted day, and 8 goes back to 6, so after
				// that the streak alternates between 6 and 7.
				signInDays = signInDays % 2 + 6;
			}
		} else if (!signInPending) {
			// Check if today has already been signed in
			if (daysBetween(calendar, startYear, startMonth, startDay) == 0) {
				// Today matches the start date, so the panel is skipped and the menu is shown
				// without a sign-in.
				signInPending = true;
			} else
			// Any result other than 0 or 1 (a longer gap, 100, or a negative value) resets
			// the streak.
			signInDays = 0;
		}

		// Three outcomes: if sign-in is already settled, boss mode is on, step 13 is not done and
		// the cycle is at least 2, the tutorial reveals the logo at once; if it is only settled,
		// the logo group is shown after a 0.8 delay; otherwise the sign-in panel is built and the
		// dim overlay is passed true.
		if (signInPending && UnlockManager.bossMode && !GameState.isAchieved(13) && GameState.getCycle() >= 2) {
			handleTeach(this, 13, null);
		} else if (signInPending) {
			buttonGroup.a(Actions.b(
					Actions.a(0.8f),
					DelegateAction.obtain(new ShowLogoGroupAction(this))
			));
		} else {
			dimOverlay.a(true);

			// Sign-in background
			Image signInBg = new Image(signAtlas.b("bg"));
			signInBg.c(15, 10);

			signInPanel.i(480);
			signInPanel.c(GameMain.screenScale);
			signInPanel.b(signInPanel.s() / 2, signInPanel.h() / 2);
			signInPanel.b(signInBg);

			// Day icons, three per row, 110 apart
			Image tag = null;
			// Days below signInDays get the acquired tag, day signInDays gets the today icon (or
			// the next icon when it is 6), and later days get nothing. Positions use column i % 3
			// and row i / 3: with signInDays = 2, days 0 and 1 are tagged and the today icon is at
			// (76 + 220, 158).
			for (int i = 0; i < 7; i++) {
				if (i < signInDays) {
					tag = new Image(signAtlas.b("acquired"));			// Completed
					if (i >= signInDays)
						tag.c(175, 230 + (i / 3) * 170);
					else
						tag.c(84 + (i % 3) * 110, 200 + (i / 3) * 156);
				} else if (i <= signInDays) {
					Image icon;
					if (i == 6) {
						icon = new Image(signAtlas.b("next"));				// Next available
						icon.c(106, 466);
						i = 6;
					} else {
						icon = new Image(signAtlas.b("today"));				// Today's sign-in
						icon.c(76 + (i % 3) * 110, 158 + (i / 3) * 156);
					}
					signInPanel.b(icon);
				}
				if (tag != null) signInPanel.b(tag);
			}

			// Claim button
			final Button btnClaim = NinePatchBuilder.build(new TextureRegion[]{
					signAtlas.b("getIdle"), signAtlas.b("getPush")
			});
			btnClaim.c(150, 644);
			// The claim button is built only in this branch, so the listener exists only while the
			// panel does.
			btnClaim.b(new RewardClickListener(this));

			signInPanel.f(0);
			signInPanel.b(btnClaim);
			signInPanel.a(Actions.d(1, 1, 0.5f, null));
			// Set after the panel is built, so a later onCreate finds it true and skips both the
			// count and the panel while it stays true.
			signInPending = true;

			PopupFactory.addButtonEffect(btnClaim, signInPanel);

			StageManager.addListener(RenderLayer.UI, signInPanel);
		}

    	// Help and about panel (hidden by default)
    	helpPanel = new Group();
		// The help, support and coupon panels are built hidden on every onCreate, whichever
		// sign-in branch ran above.
		helpPanel.a(false);
    	helpPanel.i(453);
    	helpPanel.c(558);
    	helpPanel.c((480 - helpPanel.s()) / 2,
    			(GameMain.screenScale - helpPanel.h()) / 2);
		helpPanel.b(240, GameMain.screenScale / 2);

		// Background
		Image helpBg = new Image(mainAtlas.b("bg"));
		helpBg.c(0, 0);
		helpPanel.b(helpBg);

		// Help title and content
		Image helpTitle = new Image(mainAtlas.b("help"));
		helpTitle.c(195, 80);
		helpPanel.b(helpTitle);
		Label helpContent = PopupFactory.createLabel("拖动战机：控制战机上下左右移动;\n"
			+ "点击左下核弹图标：召唤自爆炸弹\n机甲编队;\n"
			+ "点击右下护盾图标：使用护盾，将\n屏幕中的敌机子弹转化成资源；\n"
			+ "点击右上暂停图标：暂停游戏\n进入系统选择菜单。", Color.m, 0.9f);
		helpContent.c(90, 112);
		helpPanel.b(helpContent);

		Image aboutTitle = new Image(mainAtlas.b("about"));
		aboutTitle.c(195, 300);
		helpPanel.b(aboutTitle);
		Label aboutContent = PopupFactory.createLabel("游戏名称：雷电之绝地反击\n"
			+ "游戏类型：飞行射击类\n客服QQ：1000000000", Color.m, 0.9f);
		aboutContent.c(90, 335);

		Button btnBack = NinePatchBuilder.build(new TextureRegion[] {
				mainAtlas.b("backIdle"), mainAtlas.b("backPush")
		});
		btnBack.c((helpPanel.s() - btnBack.s()) / 2, helpPanel.h() - btnBack.h() / 2);
		btnBack.b(new CloseHelpListener(this));
		helpPanel.b(btnBack);

		helpPanel.b(aboutContent);

    	StageManager.addListener(RenderLayer.UI, helpPanel);


		// Support (hidden by default)
    	supportPanel = new Group();
		supportPanel.a(false);
    	supportPanel.i(453);
    	supportPanel.c(558);
    	supportPanel.c((480 - supportPanel.s()) / 2,
    			(GameMain.screenScale - supportPanel.h()) / 2);
		supportPanel.b(240, GameMain.screenScale / 2);

		// Background
		Image supportBg = new Image(mainAtlas.b("bg"));
		supportBg.c(0, 0);
		supportPanel.b(supportBg);

		// Close button
		Button supportBack = NinePatchBuilder.build(new TextureRegion[] {
				mainAtlas.b("backIdle"), mainAtlas.b("backPush")
		});
		supportBack.c((supportPanel.s() - supportBack.s()) / 2, supportPanel.h() - supportBack.h() / 2);
		supportBack.b(new CloseSupportListener(this));
		supportPanel.b(supportBack);

		// Girl image
		Image supportGirl = new Image(uiAtlas.b("girl"));
		supportGirl.c(36, 30);
		supportGirl.f(0.5f);
		supportPanel.b(supportGirl);

		// QQ contact
		Label supportQQ = PopupFactory.createLabel("24小时客服QQ：1000000000", Color.m, 1);
		supportQQ.c(65, 375);
		supportPanel.b(supportQQ);

		// WeChat contact
		Label supportWX = PopupFactory.createLabel("24小时客服微信：game_service", Color.m, 1);
		supportWX.c(65, 420);
		supportPanel.b(supportWX);

		// Contact email
		Label supportEmail = PopupFactory.createLabel("24小时客服邮箱：support@mail.example", Color.m, 1);
		supportEmail.c(65, 465);
		supportPanel.b(supportEmail);

		// Other text
		Label supportContent1 = PopupFactory.createLabel("尊敬的用户：", Color.m, 0.9f);
		supportContent1.c(230, 105);
		supportPanel.b(supportContent1);
		Label supportContent2 = PopupFactory.createLabel("如有问题请联系客服，", Color.m, 0.9f);
		supportContent2.c(230, 150);
		supportPanel.b(supportContent2);
		Label supportContent3 = PopupFactory.createLabel("我们会第一时间反馈，", Color.m, 0.9f);
		supportContent3.c(230, 175);
		supportPanel.b(supportContent3);
		Label supportContent4 = PopupFactory.createLabel("并根据情况补偿给您", Color.m, 0.9f);
		supportContent4.c(230, 200);
		supportPanel.b(supportContent4);

    	StageManager.addListener(RenderLayer.UI, supportPanel);

        // Coupon panel (hidden by default)
    	couponPanel = new Group();
		couponPanel.a(false);
    	couponPanel.i(454);
    	couponPanel.c(495);
    	couponPanel.c((480 - couponPanel.s()) / 2,
    			(GameMain.screenScale - couponPanel.h()) / 2);
		couponPanel.b(240, GameMain.screenScale / 2);

		// Background: awardBg
    	Image awardImage = new Image(uiAtlas.b("awardBg"));
    	awardImage.c(0, 0);
    	couponPanel.b(awardImage);

    	// Coupon
    	Image couponImage = new Image(uiAtlas.b("coupon"));
		couponImage.b(couponImage.s() / 2, couponImage.h() / 2);
    	couponImage.c(couponPanel.s() / 2 - couponImage.s() / 2 + 2, 70);
		couponPanel.b(couponImage);

		// Input box
        final Label couponTitle = PopupFactory.createLabel("请输入兑换码", Color.m, 1);
		couponTitle.a(Touchable.disabled);
		couponTitle.c(77, 179);

    	final Image textField = new Image(mainAtlas.b("couponInput"));
		textField.b(textField.s() / 2, textField.h() / 2);
		textField.c(69, 164);
    	// The input image's listener and the claim button's listener below receive the same
    	// couponTitle label.
    	textField.b(new RedeemCodeListener(this, couponTitle));

		couponPanel.b(textField);
		couponPanel.b(couponTitle);

		// Reward description
		Label couponContent = PopupFactory.createLabel("输入兑换码领取丰厚奖励，钻石、", Color.m, 1);
		couponContent.c(71, 236);
		couponPanel.b(couponContent);
		couponContent = PopupFactory.createLabel("必杀、护盾、究极飞机等你来拿！", Color.m, 1);
		couponContent.c(71, 270);
    	couponPanel.b(couponContent);

    	// Gift image
		Image giftImage = new Image(mainAtlas.b("couponGift"));
		giftImage.b(giftImage.s() / 2, giftImage.h() / 2);
		giftImage.c(3 + couponPanel.s() / 2 - giftImage.s() / 2, awardImage.u() + 293);
    	couponPanel.b(giftImage);

		Button btnBack2 = NinePatchBuilder.build(new TextureRegion[] {
				mainAtlas.b("backIdle"), mainAtlas.b("backPush")
		});
		btnBack2.c(couponPanel.s() / 2 - btnBack2.s() , couponPanel.h() - btnBack2.h() / 2);
		btnBack2.b(new CloseCouponListener(this));
		couponPanel.b(btnBack2);

		Button btnIncome = NinePatchBuilder.build(new TextureRegion[] {
				signAtlas.b("getIdle"), signAtlas.b("getPush")
		});
		btnIncome.c(couponPanel.s() / 2, couponPanel.h() - btnBack2.h() / 2);
		// Shares couponTitle with the RedeemCodeListener on the input image.
		btnIncome.b(new RedeemRequestListener(this, couponTitle));
		couponPanel.b(btnIncome);

    	StageManager.addListener(RenderLayer.UI, couponPanel);

        // Runs after all panels are registered, at the end of setup.
        PopupFactory.initAchievement();
        PopupFactory.createAwardDialog();

		EffectManager.findParticle("ui_yemiantexiao").spawnIn(buttonGroup, 240, 472);
	}

	/**
	 * Reverses the sign-in setup: logoGroup was created hidden, and dimOverlay was passed true
	 * only when the panel was built. handleTeach case 0 reaches it through instance.
	 */
	final void hideSignInPanel() {
		// Hide reward board
		AlphaAction fade = Actions.a(0, 0.5f, null);
		ParallelAction hideBoard = Actions.a(
			Actions.d(0, 0, 0.5f, null),
			fade
		);
		signInPanel.a(hideBoard);

		// Show the logo group and remove the dim overlay
		logoGroup.setHidden(false);
		dimOverlay.a(false);
	}
}
