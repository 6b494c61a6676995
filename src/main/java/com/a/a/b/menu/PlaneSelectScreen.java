/*
 * Runs the plane selection screen, where four plane images sit on a ring that can be dragged,
 * snapped to one of four 90-degree slots and spun, while title, gift, info and button groups
 * animate in around it. onCreate reads the saved level into selectedIndex and focusedIndex, loads
 * three atlases, creates the groups and then calls buildScene to fill them. rotateTo positions the
 * ring and snapToNearest picks a slot into focusedIndex and queues a SpinAction. syncSelection
 * copies that slot into selectedIndex, and showPlaneDetail previews the selected plane. The static
 * angle, indices and instance are shared with the listener and action classes.
 */
package com.a.a.b.menu;

import com.talvodor.game.GameMain;
import com.game.shooter.engine.widget.BackgroundImage;
import com.game.shooter.engine.widget.anim.Animation;
import com.game.shooter.engine.scene.actions.DelegateAction;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.ClipGroup;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RecordStorage;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameAssets;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a.d;
import com.badlogic.gdx.scenes.scene2d.a.f;
import com.badlogic.gdx.scenes.scene2d.a.k;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Sort;

import java.util.Comparator;

public final class PlaneSelectScreen extends BaseScreen {
	com.badlogic.gdx.scenes.scene2d.ui.Image[] planeImages;
	TextureAtlas planeAtlas;
	TextureAtlas bgAtlas;
	TextureAtlas hintAtlas;
	BackgroundImage maskActor;
	com.badlogic.gdx.scenes.scene2d.ui.Image lockImage;
	/**
	 * Ring angle in degrees, stored by rotateTo and read by the input listener as the base for
	 * each drag step.
	 */
	public static float currentAngle;
	static float[] tempValues = new float[3];
	float dragX;
	Animation chooseTextEffect;
	public static int selectedIndex;
	/**
	 * Slot picked by snapToNearest; it stays apart from selectedIndex until syncSelection copies
	 * it over.
	 */
	public static int focusedIndex=-2;
	/**
	 * Set by the constructor and cleared in dispose; showPlaneDetail reaches wheelRoot,
	 * selectEffect and planeImage through it.
	 */
	public static PlaneSelectScreen instance;
	static boolean backPressed;
	public Group wheelRoot;
	com.badlogic.gdx.scenes.scene2d.Group givePlaneGroup;
	com.badlogic.gdx.scenes.scene2d.Group popupGroup;
	Animation selectEffect;

	/**
	 * Indexed by slot 0..3: planeNames picks the preview image, planeTextures the ring images (its
	 * length also sizes planeImages), and levelNames the notice for a flagged slot.
	 */
	String[] planeNames = { "name1", "name2", "name3", "name4" };
	String[] planeTextures = { "raiden1", "raiden2", "raiden3", "raiden4" };
	String[] levelNames = { "第一关", "第二关", "第六关", "第十关" };
	com.badlogic.gdx.scenes.scene2d.Group 
	infoGroup, titleGroup, giftGroup, clipGroup, 
	wheelGroup,planeGroup;
	ClipGroup hintGroup;
	com.badlogic.gdx.scenes.scene2d.ui.Image planeImage;
	
	
	/**
	 * Takes the difference from f to g with Java's sign-keeping remainder and, when its size
	 * exceeds 180, folds it to the shorter way round; snapToNearest compares only its absolute
	 * value. For f = 350, g = 10: (10 - 350) % 360 = -340, which folds to 360 - 340 = 20.
	 */
	public static float normalizeAngleDiff(float f, float g) {
		float dunk = ((g - f) % 360);
		if(Math.abs(dunk)>180)
			dunk = (dunk>=0)?360-dunk:
								360+dunk;
		return dunk;
	}

	public static float getRotation() {
		return currentAngle;
	}

	/**
	 * Opened by snapToNearest for slot 3 once GameState.getCycle() is above 1: a mask of 480 by
	 * screenScale goes on the UI layer, then a popup with the dialog background, title, plane
	 * mockup, a yes button wired to StrengthenClickListener and a no button wired to
	 * LockedLevelClickListener.
	 */
	private void showConfirmDialog() {
		if (popupGroup != null) popupGroup.w();
		popupGroup = new com.badlogic.gdx.scenes.scene2d.Group();
		// 全屏蒙版
		maskActor = new BackgroundImage();
		maskActor.d(0, 0, 480, GameMain.screenScale);
		maskActor.c(0, 0, 0, 0.8f);
		StageManager.addListener(RenderLayer.UI, maskActor);

		popupGroup = new com.badlogic.gdx.scenes.scene2d.Group();
		popupGroup.c(271);
		popupGroup.i(414);
		// Centres the popup on x = 240 and half of screenScale from its own s() and h() values.
		popupGroup.c(240 - popupGroup.s() / 2, GameMain.screenScale / 2 - popupGroup.h() / 2);
		popupGroup.b(popupGroup.s() / 2, popupGroup.h() / 2);
		popupGroup.f(0);
		
		// 背景
		com.badlogic.gdx.scenes.scene2d.ui.Image bgImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(MainMenuScreen.uiAtlas.b("dialogBg"));
		bgImage.b(bgImage.s()/2, bgImage.h()/2);
		popupGroup.b(bgImage);
		//标题战机开启
		com.badlogic.gdx.scenes.scene2d.ui.Image open = new com.badlogic.gdx.scenes.scene2d.ui.Image(hintAtlas.b("open"));
		open.c(popupGroup.s()/2-open.s()/2,14);
		popupGroup.b(open);
		//战机模型
		com.badlogic.gdx.scenes.scene2d.ui.Image plane4Mockup = new com.badlogic.gdx.scenes.scene2d.ui.Image(planeAtlas.b("plane4Mockup"));
		plane4Mockup.c(popupGroup.s()/2-plane4Mockup.s()/2,popupGroup.h()/2-plane4Mockup.h()/2+10);
		popupGroup.b(plane4Mockup);
		popupGroup.b(open);
		//是否按钮
		a yes = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("yesIdle"), MainMenuScreen.uiAtlas.b("yesPush")});
		yes.c(popupGroup.s() - yes.s() - 10, popupGroup.h() - 20);
		yes.b(new StrengthenClickListener(this, yes));
		popupGroup.b(yes);
		PopupFactory.addButtonEffect(yes, popupGroup);
		
		Button no = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("noIdle"), MainMenuScreen.uiAtlas.b("noPush")});
		no.c(10, popupGroup.h() - 20);
		no.b(new LockedLevelClickListener(this));
		popupGroup.b(no);
		popupGroup.a(Actions.d(1, 1, 0.2f, Interpolation.l));
		StageManager.addListener(RenderLayer.UI, popupGroup);
	}

	/**
	 * Expects onCreate to have created the groups, the planeImages array and lockImage, and needs
	 * selectedIndex in 0..3 because it indexes planeNames with it.
	 */
	private void buildScene() {
		// Must be set first: rotateTo, called further down, sorts the wheel's children with it.
		depthComparator = new ActorOrderComparator(this);

		Image background = new Image(bgAtlas.b("bg"));
		background.c(0, 0);
		StageManager.addListener(RenderLayer.UI, background);

		Image titleBgImage = new Image(MainMenuScreen.uiAtlas.b("titleBg"));
		titleBgImage.b(titleBgImage.s()/2, titleBgImage.h()/2);
		titleBgImage.c(1,-166);
		titleGroup.b(titleBgImage);
		Image title = new Image(planeAtlas.b("title"));
		title.c(240-title.s()/2, -149);
		titleGroup.b(title);
		titleGroup.a(Actions.a(0, 349-178, 0.9f, null));
		StageManager.addListener(RenderLayer.UI, titleGroup);
		
		Image pan = new Image(planeAtlas.b("pan"));
		pan.b(pan.s()/2,pan.h()/2);
		pan.c(240-pan.s()/2,620);
		StageManager.addListener(RenderLayer.UI, pan);
		
		planeImage = new Image(planeAtlas.b(planeNames[selectedIndex]));
		planeImage.c(280, 30+GameMain.screenScale/2f);
		planeImage.b(planeImage.s()/2, planeImage.h()/2);
		planeGroup.b(planeImage);
		planeGroup.c(0, 20);
		planeGroup.c(1, 1, 1, 0);
		
		f fade = Actions.a(0,0,1,null);
		k bob = Actions.a(Actions.b( Actions.a(0,  5, 0.7f, null) , Actions.a(0, -5, 0.7f, null) ));
		SequenceAction paltform =  Actions.a(
				PopupFactory.createSoundAction("platrate.ogg"),
				Actions.a( 1f ),
				Actions.a( 1f, 0.3f, null),
				fade,
				bob
				);
		planeGroup.a(paltform);
		
		SequenceAction rise = Actions.b(Actions.a(Actions.b( Actions.a( 0,  5, 0.7f, null) , Actions.a( 0, -5, 0.7f, null) )));
		wheelGroup.a(rise);
		
		StageManager.addListener(RenderLayer.UI, planeGroup);
		// All four ring images have to exist before the rotateTo call below, which touches every
		// entry.
		for (int i = 0; i < planeImages.length; i++) {
			planeImages[i] = new Image(planeAtlas.b(planeTextures[i]));
			planeImages[i].b(planeImages[i].s()/2, planeImages[i].h()/2);
			planeImages[i].c(120-planeImages[i].s()/2, 520-planeImages[i].h()/2);
			wheelGroup.b(planeImages[i]);
		}
		wheelGroup.c(1, 1, 1, 0);
		SequenceAction fadeIn = Actions.b( Actions.a(  1.2f ),
				Actions.a( 1f, 0.3f, null));
		wheelGroup.a(fadeIn);
		StageManager.addListener(RenderLayer.UI, wheelGroup);
		wheelGroup.b(new PlaneSelectInputListener(this));
		// Slot index maps to angle 90 + 90 * index, so 0 gives 90, 1 gives 180, 2 gives 270 and 3
		// gives 360, stored as 0. These are the angles snapToNearest tests, in the same order.
		rotateTo(90 + selectedIndex * 90);

		wheelGroup.b(lockImage);
		
		Group beginGroup = new Group();
		beginGroup.c(0, GameMain.screenScale-60);
		a begin = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("beginIdle"), MainMenuScreen.uiAtlas.b("beginPush")});
		begin.b(begin.s()/2, begin.h()/2);
		begin.c(147, 156);
		begin.b(new EnterLevelListener(this, begin));
		beginGroup.b(begin);
		PopupFactory.showEffectAt(begin, "ui_chujianniu", beginGroup);
		beginGroup.a(Actions.a(0, 155-347, 0.9f, null));
	
		Button back = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("backIdle"), MainMenuScreen.uiAtlas.b("backPush")});
		back.c(0, 184);
		back.b(new PlaneSelectBackListener(this, back));
		beginGroup.b(back);
		
		Image giftBgImage = new Image(MainMenuScreen.uiAtlas.b("giftBg"));
		giftBgImage.c(330, 136);
		giftGroup.b(giftBgImage);
		
		giftGroup.c(0, GameMain.screenScale);
		giftGroup.a(Actions.a(0, 349-541, 0.9f, null));
		StageManager.addListener(RenderLayer.UI, giftGroup);

		StageManager.addListener(RenderLayer.UI, beginGroup);
		PopupFactory.addRichBadge(beginGroup);
			
		Image infoBgImage = new Image(MainMenuScreen.uiAtlas.b("infoBg"));
		infoBgImage.b(infoBgImage.s()/2, infoBgImage.h()/2);
		infoBgImage.c(13, 104);
		infoBgImage.f(0);
		infoBgImage.a(Actions.d(1, 1, 0.9f, null));
		infoGroup.b(infoBgImage);
		
		Image lvMaxImage = new Image(planeAtlas.b("lvMax"));
		lvMaxImage.b(lvMaxImage.s()/2, lvMaxImage.h()/2);
		lvMaxImage.c(
				120-lvMaxImage.s()/2 - 20,
				infoBgImage.h() + 124-lvMaxImage.h() - 36);
		lvMaxImage.f(0);
		// ShowPlaneDetailAction is chained through DelegateAction to run after the 1.2-second
		// action.
		lvMaxImage.a(Actions.b( 
				Actions.d(1, 1, 1.2f, null) ,
				DelegateAction.obtain(
				new ShowPlaneDetailAction(this)) 
				));
		infoGroup.b(lvMaxImage);
		
		Image topBar = new Image(MainMenuScreen.uiAtlas.b("topBar"));
		topBar.c(0, 0);
		infoGroup.b(topBar);
		
		Image leftBar = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
		leftBar.c(0, 35);
		infoGroup.b(leftBar);

		Image rightBar = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
		rightBar.g(-1);
		rightBar.c(480, 35);
		infoGroup.b(rightBar);

		Image bgTop = new Image(MainMenuScreen.uiAtlas.b("topBar"));
		bgTop.h(-1);
		bgTop.c(0, GameMain.screenScale);
		bgTop.a(Touchable.disabled);
		infoGroup.b(bgTop);
		
		d _delay = Actions.a(0.2f);
		DelegateAction scanEffect = PopupFactory.createEffect(
				EffectManager.findParticle("ui_rank_scan"), 239.5f, 218, infoGroup, 0f );
		SequenceAction scanEffectOnce = Actions.b(_delay, Actions.d(1, 1, 0.3f, Interpolation.I), scanEffect);
		// scanEffectLoop wraps scanEffectOnce, so within each pass the 0.2-second delay and
		// 0.3-second action come twice before the scan particle fires.
		SequenceAction scanEffectLoop = Actions.b(_delay, Actions.d(1, 1, 0.3f, Interpolation.I), scanEffectOnce);
		infoGroup.a(Actions.b(Actions.a(Actions.a(1, 0.1f, null), scanEffectLoop)));
		StageManager.addListener(RenderLayer.UI, infoGroup);
	}
	
	public PlaneSelectScreen() {
		instance = this;
	}

	@Override
	public final void dispose() {
		EffectManager.getHero().Z();
		EffectManager.setActiveLayer(EffectManager.getDefaultLayer());
		StageManager.disposeScreen(RenderLayer.UI);
		Assets.unloadAtlas("ui/choicePlane.pack");
		Assets.unloadAtlas("ui/planeBg.pack");
		Assets.unloadAtlas("ui/hint.pack");
		GameMain.setStage(-1);
	 	chooseTextEffect = null;
		instance = null;
	}
	
	static Comparator depthComparator;	
	
	// lays the four planes out on a ring and shades them by depth
	public final  void rotateTo(float angle) {
		// Adding 360 brings angles down to -360 into range: from 10 with dx = 40 the call gets -30
		// and stores 330. Only currentAngle is normalized, and the local angle keeps the raw value
		// for the loop.
		currentAngle = (angle + 360) % 360;
		float radius = 120 + 40;
		for (int i = 0; i < 4; i++) {
			final float ux = radius * MathUtils.f(angle);
			final float uy = radius * MathUtils.c(angle);
			
			float k = ux + 120;
			planeImages[i].j(uy + (240-planeImages[i].s()/2));
			// For k = 240 the first setter gets min(1, 0.5 + 0.5) = 1 and _s is 1.2; for k = 120
			// they are 0.75 and 0.7.
			float s = (k / (240));
			planeImages[i].f(Math.min(1, 0.5f + s / 2));
			float _s = (k / (240) / 1 + 0.2f);
			// Flagged slots get a fixed 0.2 in place of _s. snapToNearest answers the same flag
			// with a notice or the confirm dialog.
			if(ChoiceScreen.shownFlags[i])
				planeImages[i].c(0.2f, 0.2f, 0.2f, 1);
			else planeImages[i].c(_s , _s, _s, 1);
			// Each next plane sits 90 degrees behind the one before, spreading the four evenly
			// round the ring.
			angle = (angle - 90) % 360;
		}
		// Sorted again on every call so the draw order of the ring images follows depthComparator
		// after each move.
		Sort.instance().sort(wheelGroup.C(), depthComparator);
	}

	/**
	 * The delay sets how long the new hintGroup waits before its 0.5-second action. Any earlier
	 * hintGroup goes through w() and is replaced.
	 */
	final void showPlaneDetail(float delay) {
		if(hintGroup!=null) hintGroup.w();
		hintGroup = new ClipGroup();
		hintGroup.c(1,1,1,0);
		hintGroup.c( 25, 124); 
		hintGroup.setClipArea(20, 8, 390, 200);
		hintGroup.b(EffectManager.getPickups());
		hintGroup.b(EffectManager.getBottomGroup());
		hintGroup.b(EffectManager.getFrontEffects());
		hintGroup.b(EffectManager.getOverlayLayer());
		EffectManager.getHero().c(216, 150);
		hintGroup.a(Actions.b(Actions.a(delay),
				Actions.a(1, 0.5f, null)));
		planeGroup.a(true);
		EffectManager.getHero().f(true);
		// Stores the focused plane as the GameState level. PlaneSelectBackListener sets it back to 0
		// when that plane is flagged.
		GameState.setLevel(selectedIndex);
		PlayerPlane player = EffectManager.getHero();
		GameState.setUpgradeLevel(3);
		GameState.resetAttackPower();
		player.changeModel(selectedIndex);
		player.handleMove(0.0f, 0.0f);
		player.a(GameAssets.getAction("planeShow" + selectedIndex));
		EffectManager.clearPickups();
		
		// selectEffect is looked up once, and wheelRoot joins the UI layer only on that first
		// lookup, so later calls for slot 3 reuse both.
		if (selectedIndex == 3 && instance.selectEffect == null){
			StageManager.addListener(RenderLayer.UI, instance.wheelRoot);
			instance.selectEffect = EffectManager.findParticle("ui_xuanzhejishen");
		}
		if (selectedIndex == 3)
			instance.selectEffect.spawnIn(
					instance.wheelRoot, 
					instance.planeImage.t()-40,
					47 +instance.planeImage.u());
		// Passes true only while slot 3 is selected and its effect exists.
		instance.wheelRoot.a(instance.selectEffect != null && selectedIndex == 3);
		infoGroup.b(hintGroup);
		
		// The two clip images are built once per screen and kept for later calls.
		if (clipGroup == null) {
			clipGroup = new Group();
			com.badlogic.gdx.scenes.scene2d.ui.Image rightClip = new com.badlogic.gdx.scenes.scene2d.ui.Image(MainMenuScreen.uiAtlas.b("onClip"));
			rightClip.b(rightClip.s() / 2, rightClip.h() / 2);
			rightClip.c(416, 131);
			clipGroup.b(rightClip);
			com.badlogic.gdx.scenes.scene2d.ui.Image leftClip = new com.badlogic.gdx.scenes.scene2d.ui.Image(MainMenuScreen.uiAtlas.b("onClip"));
			leftClip.g(-1);
			leftClip.b(leftClip.s() / 2, leftClip.h() / 2);
			leftClip.c(32, 131);
			clipGroup.b(leftClip);
			StageManager.addListener(RenderLayer.UI, clipGroup);
		}
	}
	
	@Override
	public final void onCreate() {
		if(!ChoiceScreen.shownFlags[3])
			Achievement.get(8).markUnlocked();

		GameMain.setStage(2);
		infoGroup = new Group();
		titleGroup = new Group();
		giftGroup = new Group();
		planeGroup = new Group();
		wheelGroup = new Group();
		wheelRoot = new Group();
		wheelRoot.c(0, 20);
		// Both indices start equal, so syncSelection does nothing until a snap picks another slot.
		focusedIndex = selectedIndex = GameState.getLevel();
		System.out.println("initRes!!!!!!!!!!!!!!!!"+selectedIndex);
		planeAtlas = Assets.getAtlas("ui/choicePlane.pack");
		bgAtlas = Assets.getAtlas("ui/planeBg.pack");
		hintAtlas = Assets.getAtlas("ui/hint.pack");
		// planeImages and lockImage must exist before buildScene, which fills the array and adds
		// lockImage to the wheel.
		planeImages = new Image[planeTextures.length];
		lockImage = new Image(MainMenuScreen.uiAtlas.b("lock"));
		lockImage.c(1, 1, 1, 0);
		lockImage.c(240 - lockImage.s()/2, 490 - lockImage.h() / 2);
		buildScene();
		PopupFactory.showAchievement();
		PopupFactory.showAwardLayer();
		RecordStorage.saveRecords();
		backPressed = false;
		
		if(chooseTextEffect==null)
			chooseTextEffect = EffectManager.findParticle("ui_choose_text");
		// The choose-text effect is spawned 1.5 seconds in, offset by 30 and 75 from planeImage's
		// t() and u().
		planeGroup.a(
				Actions.b(
						Actions.a(1.5f),
					PopupFactory.createEffect(
						chooseTextEffect ,30+planeImage.t(),75+planeImage.u(), planeGroup,2.5f)
						
						));
	}

	@Override
	public final void onFrame() {
		// Effects are advanced first, so the hero's H() then takes the hero's t() and u() values
		// from this frame.
		EffectManager.updateAll();
		PlayerPlane e = EffectManager.getHero();
		e.H().c(e.t(), e.u());
	}

	/**
	 * Acts only on a real change, so snapping back to the slot already selected does not replay
	 * the choose-text effect.
	 */
	final void syncSelection() {
		if(focusedIndex!=selectedIndex)
		{
			selectedIndex = focusedIndex;
			if(chooseTextEffect==null)
				chooseTextEffect = EffectManager.findParticle("ui_choose_text");
			chooseTextEffect.spawnIn(
					planeGroup,
					30+planeImage.t(),
					75+planeImage.u());
		}
	}

	// picks the slot closest to the current wheel angle and spins to it
	public final void snapToNearest() {
		// minDiff starts at 360, above any folded difference, so slot 0 at 90 degrees is taken
		// first and later slots win only when strictly closer; ties keep the earlier slot. For
		// currentAngle = 200 the differences are 110, -20, 70 and 160, giving angle 180 and
		// focusedIndex 1.
		int angle = 0;
		float minDiff = 360;
		int testAngle = 90;
		for (int i = 0; i < 4; i++) {
			float diff = normalizeAngleDiff(currentAngle, testAngle);
			if (Math.abs(diff) < Math.abs(minDiff)) {
				minDiff = diff;
				angle = testAngle;
				focusedIndex = i;
			}
			testAngle = (testAngle+90) % 360;
		}
		// A flagged slot gets lockImage.c(1, 1, 1, 1) and the levelNames notice, except slot 3
		// when GameState.getCycle() is above 1, which opens the confirm dialog.
		if (ChoiceScreen.shownFlags[focusedIndex]) {
			lockImage.a(Actions.a(1, 0.3f, null));
			if (focusedIndex != 3 || GameState.getCycle() <= 1) {
				lockImage.c(1, 1, 1, 1);
				PopupFactory.showNoticeText(levelNames[focusedIndex] + "后开启");
			}else showConfirmDialog();
		} else {
			lockImage.c(1, 1, 1, 0);
		}
		
		// The spin is queued whether or not the slot is flagged, so flagged slots are still turned
		// to.
		wheelGroup.a(DelegateAction.obtain(new SpinAction(this,angle)));
		SoundManager.loopEffect("select.ogg");
	}

}
