/*
 * Builds and updates the in-fight HUD: score, gold and charge counters, remaining-life icons, a
 * boss health bar, a timer bar, the pause menu and several modal offer dialogs. preload queues
 * three atlases that bindScreen reads into static fields, so bindScreen must run before update,
 * refreshPlanes, hideIntro or setPhase; release unloads those atlases again. Each update call
 * reads every displayed number from GameState and turns the boss and timer bars on or off. Most
 * state is static and shared, and several static fields are aliases that one assignment binds to a
 * single object. The pause menu, the out-of-charge dialogs and the revive dialog call
 * EffectManager.setVisible(true), and pauseGame does nothing while that is set.
 */
package com.game.core.ui.menu.fight;

import com.game.shooter.engine.widget.NumberLabel;
import com.game.shooter.engine.widget.BackgroundImage;
import com.game.shooter.engine.widget.anim.Animation;
import com.game.shooter.engine.widget.anim.Animator;
import com.game.shooter.engine.scene.actions.DelegateAction;
import com.game.shooter.engine.scene.actions.ShakeAction;
import com.game.shooter.logic.sprite.plane.BossEnemy;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.game.shooter.logic.sprite.plane.Bomber;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.a.a.b.menu.MainMenuScreen;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.ClipGroup;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.UnlockManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.a;

public final class FightHud {
	/**
	 * Region names looked up in hintAtlas for the offer title in setPhase. Entries 3 and 4 name
	 * the same region, so kinds 3 and 4 share a title, and valid kinds there are 0 to 4.
	 */
	static String[] reviveItems = {"addShield","addSuper","revive","addGift","addGift"};
	/**
	 * Only the kind 2 revive path of setPhase assigns this, setting it to 1.
	 */
	public static byte dialogKind;
	public static BaseScreen screen;
	static Group planeGroup;
	/**
	 * setPhase assigns stage and reviveDialog together, so both refer to the same group.
	 */
	public static Group reviveDialog,stage;
	/**
	 * bindScreen assigns one BackgroundImage to all three names, so a change through any one of
	 * them affects the others.
	 */
	public static BackgroundImage dimBackground,dimOverlay,touchLayer;
	/**
	 * giftChosen is reset at the start of each setPhase call and set to true only in its in-game
	 * dialog branch.
	 */
	public static boolean giftChosen,dialogShown;
	/**
	 * update recomputes bossActive and showTimer from GameState on each call. When reviveRequested
	 * is true, it forces the in-game dialog branch of setPhase once and is cleared there.
	 */
	static boolean bossActive,reviveRequested,showTimer;
	/**
	 * The single instance returned by getInstance. bindScreen and update are instance methods and
	 * keep the boss and timer widgets in its instance fields.
	 */
	private static FightHud instance = new FightHud();
	public static NumberLabel taskLabel,jewelLabel, itemLabel, shieldLabel;
	/**
	 * showDialog assigns one new group to all three names.
	 */
	public static Group awardPanel,awardDialog,overlay;
	/**
	 * bindScreen builds these boss bar parts and update drives them.
	 */
	Group bossGroup;
	Image bossBg;
	Image bossBar;
	Image bossBarFront;
	ClipGroup bossHealth;
	/**
	 * True while update still has to run its per-boss setup.
	 */
	boolean needsInit;
	Image timerBg;
	ClipGroup timerBar;
	public static Animation lanbaoshiAnim;
	public static Group reviveGroup;
	/**
	 * gauge and tipGroup name the same group, which bindScreen builds; jewelGroup holds the
	 * lanbaoshi particle next to the gold label.
	 */
	public static Group tipGroup,jewelGroup,gauge;
	/**
	 * bindScreen fills these from the paths queued in preload, and release sets fightAtlas back to
	 * null.
	 */
	static TextureAtlas hintAtlas,pauseAtlas,fightAtlas;
	/**
	 * pauseGame assigns one new group to both names.
	 */
	public static Group giftDialog,pauseDialog;
	// kind indexes reviveItems: 0 shield, 1 super attack, 2 revive, 3 and 4 gift
	public static void setPhase(int kind){
		// Takes one of two paths. When UnlockManager.dialogMode or reviveRequested is set, it
		// builds an in-game offer dialog for kind; otherwise kind 2 opens the revive dialog and
		// every other kind ends in UnlockManager.buy, with a level chosen from kind.
		giftChosen = false;
		dimBackground.a(true);

			// The group is created and registered with the UI layer before the branch, so a
			// registered reviveDialog exists on both paths.
			stage = reviveDialog = new Group();
			reviveDialog.c(271);
			reviveDialog.i(414);
			reviveDialog.c(240-reviveDialog.s()/2, GameMain.screenScale /2-reviveDialog.h()/2);
			reviveDialog.b( reviveDialog.s()/2, reviveDialog.h()/2);
			StageManager.addListener(RenderLayer.UI, reviveDialog);
			// the in-game confirm dialog is used instead of a store request
			if(UnlockManager.dialogMode||reviveRequested){
				reviveRequested = false;
				giftChosen = true;
				reviveDialog.f(0);
				Image frame2 = new Image(MainMenuScreen.uiAtlas.b("dialogBg"));
				reviveDialog.b(frame2);
				Image border1 = new Image(hintAtlas.b("yellowBorder"));
				reviveDialog.b(border1);
				Image gift = new Image(hintAtlas.b("gift"));
				gift.c(51,52-2);
				border1.c(gift.t()-7,gift.u()+2);
				gift.b(new GiftPickListener(border1, gift));
				reviveDialog.b(gift);

				// The title comes from reviveItems[kind], so kind must be 0 to 4 on this path.
				Image lifeTitle = new Image(hintAtlas.b(reviveItems[kind]));
				lifeTitle.c(reviveDialog.s()/2-lifeTitle.s()/2,5);
				reviveDialog.b(lifeTitle);

				Image border2 = new Image(hintAtlas.b("blueBorder"));
				border2.c(-12,-12);
				Group container = new Group();
				container.i(border2.s());
				container.c(border2.h());
				container.c(reviveDialog.s()-container.s()-37,70);
				container.b(new ItemPickListener(border1, container));
				container.b(border2);
				reviveDialog.b(container);

				// Kind 0 shows the shield icon with an extra offset of 11; every other kind shows
				// the super icon.
				Image shieldIcon = new Image(hintAtlas.b(kind==0?"shieldIcon":"superIcon"));
				if(kind==0)shieldIcon.c(container.s()/2-shieldIcon.s()/2-11, 2);
				else shieldIcon.c(container.s()/2 - shieldIcon.s() / 2, 8);
				container.b(shieldIcon);
				Image x = new Image(hintAtlas.b("x"));
				x.c(11,65);
				container.b(x);
				// The displayed cost is 2 for kind 2 and 5 for every other kind.
				int cost = kind==2?2:5;
						if(kind==2)kind=2;
				NumberLabel res = new NumberLabel(fightAtlas.b("jewelNum"),cost,-3, (byte) 0);
				res.c(46, 63);
				container.b(res);

				a yes = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("yesIdle"), MainMenuScreen.uiAtlas.b("yesPush")});

				yes.c(reviveDialog.s()/2+(reviveDialog.s()/2-yes.s())/2,reviveDialog.h()-16);
				// Both the yes and no listeners receive kind.
				yes.b(new OfferYesListener(kind));
				a no = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("noIdle"),MainMenuScreen.uiAtlas.b("noPush")});
				no.c(reviveDialog.s()/2-no.s()-(reviveDialog.s()/2-no.s())/2,reviveDialog.h()-16);
				no.b(new OfferNoListener(kind));
				int itemType=kind;
				// For kind 3 the gift is recentred at 50 and the yes and no buttons trade places.
				if(itemType==3){
				gift.c(reviveDialog.s()/2-gift.s()/2, 50);
				border1.c(gift.t()-9, gift.u());

				container.a(false);
				// x1 and y1 keep yes's t() and u() before yes takes no's values, so no can then
				// take yes's old ones; without the temporaries both buttons would end up with the
				// same values.
				float x1 = yes.t();
				float y1 = yes.u();
				yes.c(no.t(), no.u());
				no.c(x1, y1);
				}
				// Kind 2 clears giftChosen again, centres the container and hides the gift.
				if(itemType==2){
					giftChosen = false;
					container.c(reviveDialog.s()/2-container.s()/2, 70);
					gift.a(false);
				border1.c(container.t()-19, container.u()-19);
				}
					reviveDialog.a(Actions.d(1, 1, 0.3f, Interpolation.I));
				reviveDialog.b(yes);
				PopupFactory.addButtonEffect(yes, reviveDialog);
					reviveDialog.b(no);

			}else{
				// Store path. Kind 1 passes 2 to buy, kinds 3 and 4 pass 6 and also set
				// UnlockManager.currentStage, and any other kind except 2 passes 3. The initial 1
				// is overwritten on every path that reaches buy.
				int waitLevel = 1;
				if(kind == 1)
					waitLevel = 2;
				else if(kind == 2){
					// Kind 2 sets dialogKind, calls EffectManager.setVisible(true), which
					// pauseGame checks, and pauses sounds before building the revive dialog. It
					// then returns early, so no purchase is made.
					dialogKind = 1;
					EffectManager.setVisible(true);
					SoundManager.pauseAll();
					reviveGroup = new Group();
					BackgroundImage mask = new BackgroundImage();
					mask.d(-1500,-1750,3000,3500);
					mask.c(0, 0, 0, 0.5f);
					reviveGroup.b(mask);
					Image frame2 = new Image(MainMenuScreen.uiAtlas.b("dialogBg"));
					frame2.c(240-frame2.s()/2,200);
					reviveGroup.b(frame2);
					Image reviveTitle = new Image(MainMenuScreen.uiAtlas.b("revive"));
					reviveTitle.c(240-reviveTitle.s()/2,225);
					reviveGroup.b(reviveTitle);
					Image planeIcon = new Image(MainMenuScreen.uiAtlas.b("plane"));
					planeIcon.c(110,315);
					reviveGroup.b(planeIcon);
					Image lifeText = new Image(fightAtlas.b("life2"));
					lifeText.c(290,330);
					reviveGroup.b(lifeText);
					a yes = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("yesIdle"),MainMenuScreen.uiAtlas.b("yesPush")});
					yes.c(430-yes.s(),455);
					yes.b(new ReviveYesListener());
					reviveGroup.b(yes);
					PopupFactory.addButtonEffect(yes, reviveGroup);
					a no = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("noIdle"),MainMenuScreen.uiAtlas.b("noPush")});
					no.c(50,455);
					no.b(new ReviveNoListener());
					reviveGroup.b(no);
					reviveGroup.e(frame2.s(),frame2.h());
					reviveGroup.b(frame2.s()/2,frame2.h()/2);
					reviveGroup.f(0.3f);
					reviveGroup.a(Actions.d(1, 1, 0.3f, null));
					StageManager.addListener(RenderLayer.UI, reviveGroup);
					return;
				}else{
					// Kind 3 sets currentStage to 12 and kind 4 sets it to 13; any other kind
					// keeps the current value.
					UnlockManager.currentStage = kind==3?12:kind==4?13:UnlockManager.currentStage;
				if(kind==3)waitLevel=6;
				else if(kind==4)waitLevel=6;else waitLevel=3;
				}
				UnlockManager.buy(waitLevel);
			}
	}
	/**
	 * The shield sound plays before the check, so it is heard even when no charge is left. With
	 * experience at zero or below, the shield supply dialog opens instead with EffectManager set
	 * visible, which blocks pauseGame, and no charge is spent.
	 */
	public static void useShield(){
		SoundManager.loopEffect("shield.ogg");
		if(GameState.getExperience()<=0){
			EffectManager.setVisible(true);
			showShieldDialog(false);
			return;
		}
		else if (System.getProperty("os.name").startsWith("Windows")) { }else { com.umeng.analytics.b.a.d("2"); }
		// One charge is spent before the shake, the shield update and the "useshield" effect at
		// the hero's t() and u().
		GameState.decrementExperience();
		ShakeAction shake = ShakeAction.obtain(new RenderLayer[]{RenderLayer.SPRITE});
		PlayerPlane player = EffectManager.getHero();
		Level.setLayersVisible(false);
		player.a(shake);
		player.setShakeTimer(1);
		player.updateShield();
		EffectManager.spawnEffect("useshield", EffectManager.getCrystalGroup(),
				player.t(), player.u(), false);
	}
	/**
	 * Rebuilds planeGroup from GameState, adding one image per stamina point. Below level 3 each
	 * image uses region "plane1", and from level 3 on "planeSuper". For example, stamina 3 at
	 * level 2 gives three "plane1" images with offsets 0, s()+2 and 2*(s()+2). This reads
	 * planeGroup and fightAtlas, so bindScreen must have run first.
	 */
	public static void refreshPlanes(){
		if(planeGroup.C().c>0)planeGroup.b();
		if(GameState.getBoss()!=null){}
		planeGroup.c(10, 70);
		int plane = GameState.getLevel()<3?1:2;
		for(int i = 0;i<GameState.getStamina();i++){
			Image planeItem = new Image(fightAtlas.b("plane"+(GameState.getLevel()>=3?("Super"):plane)));
			planeItem.c(i*(planeItem.s()+2), 0);
			planeItem.b(planeItem.s()/2,planeItem.h()/2);
			planeGroup.b(planeItem);
		}
	}
	/**
	 * Rebuilds the plane icons through refreshPlanes and does nothing else.
	 */
	public static void hideHud(){
		refreshPlanes();
	}
	/**
	 * Each call also sets GameMain.stage to 7.
	 */
	public static FightHud getInstance() {
		GameMain.stage = 7;
		return instance;
	}
	/**
	 * Opens the pause menu only when EffectManager is not visible and the hero's health is above
	 * zero; otherwise it returns with nothing changed.
	 */
	public static void pauseGame() {
		if(!EffectManager.isVisible()){
			if(EffectManager.getHero().getHealth()>0){
					pauseDialog = giftDialog = new Group();
					if(giftDialog.e().c>0){
						giftDialog.w();
						return;
					}
					giftDialog.i(480);
					giftDialog.c(415);
					giftDialog.f(0);
					giftDialog.c(0, 0);
					giftDialog.b(giftDialog.s()/2,giftDialog.h()/2);
					// 0 shield, 1 super attack, 2 continue, 3 main menu, 4 audio toggle
					for(int i = 0;i<5;i++){
						// Button y follows (i<=1?80:120)+i*(i<=1?110:90). This gives 80 and 190
						// for the two charge buttons, then 300, 390 and 480 for continue, main
						// menu and audio; the gift below sits at 570.
						a rapid = null;
						if(i==4){
							// When GameState.soundMuted is set, the audio-open frames come first;
							// otherwise the audio-close frames do.
							if(GameState.soundMuted)
							rapid = NinePatchBuilder.build(new TextureRegion[]{pauseAtlas.b("audioOpenIdle"),pauseAtlas.b("audioOpenGray"),pauseAtlas.b("audioCloseIdle"),pauseAtlas.b("audioCloseGray")});
							else rapid = NinePatchBuilder.build(new TextureRegion[]{pauseAtlas.b("audioCloseIdle"),pauseAtlas.b("audioCloseGray"),pauseAtlas.b("audioOpenIdle"),pauseAtlas.b("audioOpenGray")});
						}else rapid = NinePatchBuilder.build(new TextureRegion[]{pauseAtlas.b(i==0?"shield":i==1?"superHurt":i==2?"continue":"toMain")});
						rapid.c( 240-rapid.s()/2,(i<=1?80:120)+(i*(i<=1?110:90)));
						rapid.b(new PauseMenuButtonListener(i,rapid));
						giftDialog.b(rapid);
						// Only the shield and super buttons get the "ui_anniu1" effect.
						if(i==0||i==1){
							PopupFactory.showEffectAt(rapid, "ui_anniu1",giftDialog);
						}
					}

					a giftImg = NinePatchBuilder.build(new TextureRegion[]{pauseAtlas.b("gift")});
					giftImg.b(giftImg.s()/2,giftImg.h()/2);
					giftImg.c( 240-giftImg.s()/2,570);
					giftImg.b(new PauseGiftListener(giftImg));
					giftDialog.b(giftImg);
					PopupFactory.showEffectAt(giftImg, "ui_libao",giftDialog);
					giftDialog.a( Actions.d(1, 1, 0.3f, Interpolation.i));
					dimBackground.a(true);
					// The visible flag set here is what the check at the top of pauseGame
					// tests to keep the menu from opening twice.
					EffectManager.setVisible(true);
					SoundManager.pauseAll();

					StageManager.addListener(RenderLayer.UI, giftDialog);
			}
		}
	}
	/**
	 * Opens the shield supply offer showing 5. The jewel flag passes unchanged to both listeners,
	 * and the yes listener gets item 0. It assigns supplyDialog, which showSupplyDialog also uses,
	 * so the field points at whichever dialog opened last.
	 */
	public static void showShieldDialog(boolean jewel){
		supplyDialog = new Group();
			BackgroundImage mask = new BackgroundImage();
			mask.d(-1500,-1750,3000,3500);
			mask.c(0, 0, 0, 0.5f);
			supplyDialog.b(mask);
			Image frame2 = new Image(MainMenuScreen.uiAtlas.b("dialogBg"));
			frame2.c(240-frame2.s()/2,200);
			supplyDialog.b(frame2);
			Image lifeTitle = new Image(MainMenuScreen.uiAtlas.b("supplyShield"));
			lifeTitle.c(240-lifeTitle.s()/2,225);

			supplyDialog.b(lifeTitle);
			Image killer = new Image(MainMenuScreen.uiAtlas.b("shield"));
			killer.c(110,315);

			supplyDialog.b(killer);
			Image killText = new Image(MainMenuScreen.uiAtlas.b("shieldText"));
			killText.c(210,330);
			supplyDialog.b(killText);
			NumberLabel num = new NumberLabel(MainMenuScreen.uiAtlas.b("num"), 5,-5, (byte) 0);
			num.c(310,330);
			supplyDialog.b(num);
			a yes = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("yesIdle"),MainMenuScreen.uiAtlas.b("yesPush")});
			yes.c(430-yes.s(),455);
			yes.b(new SupplyYesListener(0,jewel));
			supplyDialog.b(yes);
			PopupFactory.addButtonEffect(yes, supplyDialog);
			a no = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("noIdle"),MainMenuScreen.uiAtlas.b("noPush")});
			no.c(50,455);
			no.b(new SupplyNoListener(jewel));
			supplyDialog.b(no);

			supplyDialog.e(frame2.s(),frame2.h());
			supplyDialog.b(frame2.s()/2,frame2.h()/2);
			supplyDialog.f(0.3f);
				supplyDialog.a( Actions.d(1, 1, 0.3f, null));
			StageManager.addListener(RenderLayer.UI, supplyDialog);

	}

	/**
	 * Same layout as showShieldDialog but with the super-attack title, icon and text; the yes
	 * listener gets item 1.
	 */
	public static void showSupplyDialog(boolean jewel){

			supplyDialog = new Group();
			BackgroundImage mask = new BackgroundImage();
			mask.d(-1500,-1750,3000,3500);
			mask.c(0, 0, 0, 0.5f);
			supplyDialog.b(mask);
			Image frame2 = new Image(MainMenuScreen.uiAtlas.b("dialogBg"));
			frame2.c(240-frame2.s()/2,200);
			supplyDialog.b(frame2);

			Image lifeTitle = new Image(MainMenuScreen.uiAtlas.b("supplySuperhurt"));
			lifeTitle.c(240-lifeTitle.s()/2,225);

			supplyDialog.b(lifeTitle);
			Image killer = new Image(MainMenuScreen.uiAtlas.b("kill"));
			killer.c(110,315);

			supplyDialog.b(killer);
			Image killText = new Image(MainMenuScreen.uiAtlas.b("killText"));
			killText.c(210,330);
			supplyDialog.b(killText);
			NumberLabel num = new NumberLabel(MainMenuScreen.uiAtlas.b("num"), 5,-5, (byte) 0);
			num.c(310,330);
			supplyDialog.b(num);
			a yes = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("yesIdle"),MainMenuScreen.uiAtlas.b("yesPush")});
			yes.c(430-yes.s(),455);
			yes.b(new SupplyYesListener(1,jewel));
			supplyDialog.b(yes);
			PopupFactory.addButtonEffect(yes, supplyDialog);
			a no = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("noIdle"),MainMenuScreen.uiAtlas.b("noPush")});
			no.c(50,455);
			no.b(new SupplyNoListener(jewel));
			supplyDialog.b(no);

			supplyDialog.e(frame2.s(),frame2.h());
			supplyDialog.b(frame2.s()/2,frame2.h()/2);
			supplyDialog.f(0.3f);
				supplyDialog.a( Actions.d(1, 1, 0.3f, null));

			StageManager.addListener(RenderLayer.UI, supplyDialog);

	}
	public static Group supplyDialog;

	/**
	 * Shows the "mission" effect in the top group with a number label under it:
	 * GameState.getCycle() in mode 0, otherwise getGold(). The effect sits at screenScale/2-50 and
	 * the label 150 less, so a screenScale of 800 gives 350 and 200. An action sequence built from
	 * libgdx Actions is then attached to the label.
	 */
	public static void hideIntro() {
		int y = (GameMain.screenScale/2)-50;
			Group group = EffectManager.getTopGroup();
		EffectManager.spawnEffect("mission", group, 240, y, false);
		int record = Level.getMode()==0?GameState.getCycle():GameState.getGold();
		NumberLabel num = new NumberLabel(fightAtlas.b("taskNum"),record);
		num.f(0.2f);
		num.a();
		num.c(1, 1, 1, 0);
		y-=150;
		num.c(305, y);
		group.b(num);
		SequenceAction seq = Actions.b();
		seq.a(Actions.a(0.1f));
		seq.a( Actions.a(Actions.a(0, 150, 0.5f, Interpolation.w),
			Actions.a(1, 0.5f, null),
			Actions.d(1, 1, 0.5f, null)));
		seq.a( Actions.a(1.1f));
		seq.a(Actions.a(300,0 , .5f, null));
		seq.a(Actions.a());
		num.a(seq);
	}
	/**
	 * Wraps a Countdown for animActor in a DelegateAction; the caller decides where to attach it.
	 */
	public static DelegateAction createExitAction(Group animActor){
		return DelegateAction.obtain(new Countdown(animActor));
	}

	/**
	 * After the sound there are three outcomes. Nothing more happens while Bomber reports a boom
	 * active; with combo at zero or below, the super supply dialog opens with EffectManager set
	 * visible; otherwise one charge is spent and a boom starts.
	 */
	public static void useSuper() {
		SoundManager.loopEffect("sure.ogg");
		if(Bomber.isBoomActive()){
		}else if(GameState.getCombo()<=0){
			EffectManager.setVisible(true);
			showSupplyDialog(false);
		}else{ if (System.getProperty("os.name").startsWith("Windows")) { }else { com.umeng.analytics.b.a.d("1"); }
			// Using the last charge while cycle is above 1 shows the supply tip. This is the same
			// condition bindScreen uses to show the tip at start.
			if(GameState.getCombo()==1&&GameState.getCycle()>1)
				FightHud.tipGroup.a(true);
			GameState.setCombo(GameState.getCombo()-1);
			Bomber.startBoom();
			GameState.updateCounters();
			// The "bisha" effect goes into the HUD group at x 240 and half of
			// GameMain.screenScale.
			EffectManager.spawnEffect("bisha", EffectManager.getHudGroup(), 240,GameMain.screenScale/2, false);
		}
	}
	/**
	 * These three paths must match the ones read in bindScreen and unloaded in release. bindScreen
	 * reads them with getAtlas, so they must be loaded before it runs.
	 */
	public static void preload(){
		Assets.queueAtlas("ui/hint.pack");
		Assets.queueAtlas("ui/pause.pack");
		Assets.queueAtlas("ui/fight.pack");
	}
	/**
	 * Reads the three atlases, builds the HUD widgets and registers them with the UI layer.
	 * fightAtlas is read first because nearly every widget below takes a region from it, and
	 * planeGroup is created before the refreshPlanes call further down.
	 */
	public final void bindScreen(BaseScreen screen){
		hintAtlas = Assets.getAtlas("ui/hint.pack");
		pauseAtlas = Assets.getAtlas("ui/pause.pack");
		fightAtlas = Assets.getAtlas("ui/fight.pack");
		needsInit = true;
		planeGroup = new Group();
		EffectManager.setVisible(false);
		FightHud.screen = screen;

		a pause = NinePatchBuilder.build(new TextureRegion[]{fightAtlas.b("pause")});
		a rapid = NinePatchBuilder.build(new TextureRegion[]{fightAtlas.b("superHurt")});
		a hero = NinePatchBuilder.build(new TextureRegion[]{fightAtlas.b("shield")});
		// The labels start from score, total gold, combo and experience. update overwrites these
		// on each call, and jewelLabel then shows getGold.
		taskLabel = new NumberLabel(fightAtlas.b("taskNum"), GameState.getScore(),-9,(byte)7);
		jewelLabel = new NumberLabel(fightAtlas.b("jewelNum"), GameState.getTotalGold(),-6,(byte)7);
		itemLabel = new NumberLabel(fightAtlas.b("itemNum"), GameState.getCombo(),-6,(byte)1);
		shieldLabel = new NumberLabel(fightAtlas.b("itemNum"), GameState.getExperience(),-6,(byte)7);
		jewelGroup = new Group();
		lanbaoshiAnim = EffectManager.findParticle("lanbaoshi");
		lanbaoshiAnim.spawnIn(jewelGroup,0f,0f);
		jewelGroup.c(445, 57);
		jewelGroup.f(0.8f);
		StageManager.addListener(RenderLayer.UI, jewelGroup);
		taskLabel.f(0.7f);
		taskLabel.c(480, 20);
		jewelLabel.c(475,57);
		pause.c(0,2);
		// The super and shield buttons sit at screenScale-110, at x 5 and at 480 minus the shield
		// button's s() minus 5. Their counters follow at screenScale-48.
		rapid.c(5,GameMain.screenScale -110);
		hero.c(480-hero.s()-5,GameMain.screenScale -110);
		itemLabel.c(rapid.t(),GameMain.screenScale -48);
		shieldLabel.c(hero.t()+hero.s()-4,GameMain.screenScale -48);
		StageManager.addListener(RenderLayer.UI, taskLabel);
		StageManager.addListener(RenderLayer.UI, jewelLabel);
		StageManager.addListener(RenderLayer.UI, pause);
		StageManager.addListener(RenderLayer.UI, rapid);
		StageManager.addListener(RenderLayer.UI, hero);
		StageManager.addListener(RenderLayer.UI, itemLabel);
		StageManager.addListener(RenderLayer.UI, shieldLabel);
		// The pause, super and shield listeners all receive this instance.
		pause.b(new PauseClickListener(this, pause));
		rapid.b(new SuperButtonListener(this));
		hero.b(new ShieldButtonListener(this));


		// One BackgroundImage serves as dimBackground, dimOverlay and touchLayer. setPhase and
		// pauseGame later pass true to its a.
		touchLayer = dimOverlay = dimBackground = new BackgroundImage();
		dimBackground.d(0, 0, 480, GameMain.screenScale);
		dimBackground.c(0,0,0,0.8f);
		dimBackground.a(false);
		{
		// bossBg, bossBarFront and bossHealth start with false, and update switches bossHealth on
		// each call. bossBar is not added here; update passes it to bossHealth.c on the first boss
		// frame.
		bossGroup = new Group();
		bossBg = new Image(fightAtlas.b("bossBg"));
		bossBg.c(76,0);
		bossBg.a(false);

		bossBar = new Image(fightAtlas.b("bossFg1"));
		bossBarFront = new Image(fightAtlas.b("bossFg2"));
		bossBarFront.c(93, 12);
		bossBarFront.a(false);

		bossHealth = new ClipGroup();
		bossHealth.c(93, 12);
		bossHealth.i(bossBar.s());
		bossHealth.c(bossBar.h());
		bossHealth.a(false);
		bossGroup.b(bossBarFront);

		bossGroup.b(bossHealth);
		StageManager.addListener(RenderLayer.UI, bossBg);
		}
		{
				// timeFg sits inside the ClipGroup timerBar, so update can narrow it with
				// setClipArea.
				timerBg = new Image(fightAtlas.b("timeBg"));
				timerBg.c(240 - timerBg.s() / 2, GameMain.screenScale -30);
				Image timerBarImage = new Image(fightAtlas.b("timeFg"));
				timerBar = new ClipGroup();
				timerBar.a(false);
				timerBar.c(240 - timerBarImage.s() / 2, GameMain.screenScale -17);
				timerBar.i(timerBarImage.s());
				timerBar.c(timerBarImage.h());
				timerBar.b(timerBarImage);
				StageManager.addListener(RenderLayer.UI, timerBg);
				StageManager.addListener(RenderLayer.UI, timerBar);
			}
		refreshPlanes();
		StageManager.addListener(RenderLayer.UI, bossGroup);
		{
				StageManager.addListener(RenderLayer.UI, planeGroup);
				// The supply tip starts with true only when there are no combo charges and cycle
				// is above 1, the same rule useSuper applies.
				gauge = tipGroup = new Group();
				if(GameState.getCombo()==0&&GameState.getCycle()>1)
					tipGroup.a(true);
				else tipGroup.a(false);
				Image image = new Image(fightAtlas.b("supply"));
				image.c(75,GameMain.screenScale -90);
				Animator ani = EffectManager.findParticle("tishi").spawnIn(tipGroup, 41, GameMain.screenScale -72f);
				ani.setLooping(true);
				tipGroup.b(ani);
				tipGroup.b(image);
				StageManager.addListener(RenderLayer.UI, tipGroup);
		}
		// dimBackground is registered after the other HUD widgets.
		StageManager.addListener(RenderLayer.UI, dimBackground);
	PopupFactory.showAchievement();}
	/**
	 * Disposes the UI layer, unloads the three atlases queued by preload and calls
	 * Assets.finishLoading, then clears the boss and sets the GameMain stage to -1. fightAtlas is
	 * null afterwards, so preload and bindScreen must run again before refreshPlanes, hideIntro or
	 * setPhase.
	 */
	public static void release(){
		StageManager.disposeScreen(RenderLayer.UI);
		Assets.unloadAtlas("ui/hint.pack");
		Assets.unloadAtlas("ui/pause.pack");
		Assets.unloadAtlas("ui/fight.pack");
		Assets.finishLoading();
		GameState.setBoss(null);
		fightAtlas = null;
		GameMain.setStage(-1);
	}
	public final void update(){
		taskLabel.setValue(GameState.getScore());
		jewelLabel.setValue(GameState.getGold());
		// jewelGroup's first argument is recomputed on each call from
		// jewelLabel.t()-jewelLabel.s()-10, while its second keeps its own u().
		jewelGroup.c(jewelLabel.t()-jewelLabel.s()-10, jewelGroup.u());
		itemLabel.setValue(GameState.getCombo());
		shieldLabel.setValue(GameState.getExperience());
		bossActive = GameState.getBoss()!=null;
		showTimer = GameState.getTimeLeft()>0;
		// The timer fill scales timerBar.s() by getTimeLeft over getMaxHealth, floored at 1. Time
		// left 30, max 60 and an s() of 200 give 100.
		float targetTimerWidth  = ((GameState.getTimeLeft()*timerBar.s()))/GameState.getMaxHealth();
		if(targetTimerWidth<1)targetTimerWidth = 1;
		if(bossActive){
		// needsInit is true after bindScreen and after every boss leaves, so this setup runs once per
		// boss appearance. refreshPlanes runs here and once more when the boss is gone.
		if(needsInit){
			// First boss frame: bossBarFront gets 66 and 47 and is added to bossGroup, and
			// bossHealth gets a sequence of Actions.a(4.0F) followed by a ProgressAction.
			bossBarFront.c(76-10,59-12);
			bossBarFront.a(false);
			bossGroup.b(bossBarFront);
			bossHealth.c(bossBar);
			com.badlogic.gdx.scenes.scene2d.a.d delay = Actions.a(4.0F);
			DelegateAction step = DelegateAction.obtain(new ProgressAction(this,bossHealth));
			bossHealth.a(Actions.b(delay, step));
			refreshPlanes();
			needsInit = false;
		}
		bossHealth.a(true);
		BossEnemy war = GameState.getBoss();
		// above the phase threshold the bar shows the remaining upper part, below it the rest
		if(war.getHealth()>war.getPhaseHp()){
			// Upper phase: health above getPhaseHp over the span from phaseHp to max. With max
			// 1000, phaseHp 400 and health 700, 300/600 gives half of bossHealth.s(); the floor of
			// 1 keeps the clip area above zero.
			float bossHealthW = ((war.getHealth()-war.getPhaseHp())*bossHealth.s())/(war.getMaxHealth()-war.getPhaseHp());
			if(bossHealthW<1)bossHealthW = 1;
			bossHealth.setClipArea( 0, 0, bossHealthW, bossHealth.h());
		}else{
			// Lower phase: health over phaseHp alone, so health 200 with phaseHp 400 again gives
			// half. bossBarFront is added to bossHealth unless m() already returns bossHealth.
			float bossHealthW = (war.getHealth()*bossHealth.s())/war.getPhaseHp();
			if(bossHealthW<1)bossHealthW = 1;
			if(bossBarFront.m()!=bossHealth){
				bossBarFront.c(0,0);
				bossHealth.b(bossBarFront);
				}
			bossHealth.setClipArea( 0, 0, bossHealthW, bossHealth.h());
		}
		}else{
			if(!needsInit)
				refreshPlanes();
			// No boss: both boss parts get false, and needsInit returns to true for the next boss.
			bossBg.a(false);
			bossHealth.a(false);
			needsInit = true;
		}if(showTimer){
			// showTimer is true only while getTimeLeft is above zero.
			timerBg.a(true);
			timerBar.setClipArea( 0, 0, targetTimerWidth, timerBar.h());
			timerBar.a(true);
		}else{
			timerBg.a(false);
			timerBar.a(false);
		}
	}
	/**
	 * Builds the award dialog with four rows of icon, text and amount: jewel 50000, kill 10,
	 * shield 10 and plane 1, at y 230, 300, 370 and 440. kind is handed to both the yes and the
	 * close listeners.
	 */
	public static void showDialog(int kind){
		overlay = awardDialog = awardPanel = new Group();
		BackgroundImage mask = new BackgroundImage();
		mask.d(-1500,-1750,3000,3500);
		mask.c(0, 0, 0, 0.5f);
		awardPanel.b(mask);
		Image frame2 = new Image(MainMenuScreen.uiAtlas.b("awardBg"));
		frame2.c(240-frame2.s()/2,80);
		awardPanel.b(frame2);
		Image gift = new Image(MainMenuScreen.uiAtlas.b("gift"));
		gift.c(240-gift.s()/2,152);
		awardPanel.b(gift);
		String[] texts = {"jewel","kill","shield","plane"};
		String[] keys = {"jewelText","killText","shieldText","LifeText","jewelNum"};
		int[] value = {50000,10,10,1};
		for(int i = 0;i<4;i++){
			Image icon = new Image(MainMenuScreen.uiAtlas.b(texts[i]));
			icon.c(80,230+70*i);
			awardPanel.b(icon);

			Image text = new Image(MainMenuScreen.uiAtlas.b(keys[i]));
			text.c(180,15+(230+70*i));
			awardPanel.b(text);
			NumberLabel num = new NumberLabel(MainMenuScreen.uiAtlas.b("num"), value[i],-5, (byte) 0);
			num.c(280,15+(230+70*i));
			awardPanel.b(num);
		}
		a yes = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("yesIdle"),MainMenuScreen.uiAtlas.b("yesPush")});
		yes.c(240-yes.s()/2,535);
		yes.b(new AwardYesListener(kind));
		awardPanel.b(yes);
		PopupFactory.addButtonEffect(yes, awardPanel);
		a close = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("close")});
		// The close button sits at x 408 and y 174.
		close.c(408,456-282);
		close.b(new AwardCloseListener(kind));
		awardPanel.b(close);
		awardPanel.e(frame2.s(),frame2.h());
		awardPanel.b(frame2.s()/2,frame2.h()/2);
		awardPanel.f(0.3f);
			awardPanel.a( Actions.d(1, 1, 0.3f, null));
		StageManager.addListener(RenderLayer.UI, awardPanel);

	}
}
