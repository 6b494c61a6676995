/*
 * Boss chapter selection screen. onCreate loads the boss textures and three atlases, builds each
 * section (background, title, top buttons, progress bar, boss preview, border bars, page arrows)
 * in its own Group, and registers them with StageManager on the UI layer. The static level selects
 * the chapter. refresh rebuilds only the progress bar, preview and arrows, using Groups that
 * onCreate creates. The constructor sets the static instance, and dispose clears it and unloads
 * what onCreate loaded.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvodor.game.GameMain;
import com.game.engine.core.animation.AnimationActor;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.ClipGroup;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.game.shooter.engine.widget.BackgroundImage;
import com.game.shooter.engine.widget.NumberLabel;
import com.game.shooter.engine.widget.anim.Animator;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.AnimationData;
import com.a.a.b.actions.GameAssets;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.EffectManager;

public final class LevelSelectScreen extends BaseScreen {

	/* 单例. */
	public static LevelSelectScreen instance;

	/**
	 * refresh rebuilds only probLayer, levelLayer and arrowLayer.
	 */
	Group levelLayer, arrowLayer, barLayer, panelLayer;
	Group titleLayer, probLayer, backgroundLayer;
	Group extraLayer;
	Group fadeLayer;
	BackgroundImage mask;
	
	/* 当前选择章节. */
	public static int level;
	
	/* 左右箭头动作. */
	Animator leftArrow, rightArrow;
	
	/* 关卡选择资源图集. */
	TextureAtlas choiceAtlas, achievementAtlas, levelBgAtlas;
	
	/* 各关卡Boss的目标缩放. */
	float[] scales = new float[] { 1, 1, 1, 1, 
			1, 1, 1, 1, 1, 1, 1, 1 };
	
	/**
	 * The constructor publishes the singleton, which stays set until dispose nulls it.
	 */
	public LevelSelectScreen() {
		instance = this;
	}

	// 构建主预览.
	private void buildPreview() {
		levelLayer.i(453);
		levelLayer.c(542);
		levelLayer.b(levelLayer.s()/2, levelLayer.h()/2);
		
		// Backgrounds cycle through four images, with idx 0 mapped to bg4: level 5 uses bg1 and
		// level 8 uses bg4.
		final int idx = level % 4;
		// 背景层, 前景层.
		Image part = new Image(
				choiceAtlas.b("bg" + (idx != 0 ? idx : 4)));
		part.b(part.s()/2, part.h()/2);
		part.c(42, 127);
		levelLayer.b(part);
		part = new Image(
				choiceAtlas.b("fg"));
		part.b(part.s()/2, part.h()/2);
		part.c(14, 104);
		levelLayer.b(part);

		// 人物表现.
		final AnimationData data = AnimationData.getBoss(level - 1);
		final ClipGroup clip = new ClipGroup();
		final AnimationActor boss = new AnimationActor(data.getKey() + "_2",
				"g_0");
		boss.a(11);
		boss.f(0);
		boss.c(240,
				part.h() + part.u()
						+ 90);
		boss.b(boss.s()/2, boss.h()/2);
		boss.a(Touchable.disabled);

		// 未解锁关卡的Boss显示为暗色.
		if (level <= GameState.getCycle()
				|| Achievement.get(3).isUnlocked())
			;
		else
			boss.c(0.1f, 0.1f, 0.1f, 1);
		// By the check above, with cycle 2 and achievement 3 locked, level 3's boss is darkened
		// and levels 1 and 2 are not; the scale target uses the same level - 1 index.
		boss.a(Actions.d(
						scales[level - 1], 
						scales[level - 1], 
						2, com.badlogic.gdx.math.Interpolation.I));

		// 添加额外修饰.
		part = new Image(choiceAtlas.b("desc" + level));
		part.b(part.s()/2, part.h()/2);
		part.c(240 - part.s()/2, 565);
		part.a(10);
		levelLayer.b(part);
		
		// 是否解锁显示真实名称.
		if (Achievement.get(3).isUnlocked()) 
			part = new Image(
				choiceAtlas.b("name" + level));
		else if (level > GameState.getCycle())
			part = new Image(choiceAtlas.b("nameUnopen"));
		else 
			part = new Image(choiceAtlas.b("name" + level));
		
		// For the name chosen above, achievement 3 bypasses the cycle check; otherwise, with cycle
		// 3, levels 1 to 3 show their name and 4 onward show nameUnopen.
		part.b(part.s()/2, part.h()/2);
		part.c(240 - part.s()/2, 595);
		part.a(10);
		levelLayer.b(part);
		
		// 构建剪切组.
		clip.i(433);
		clip.c(248);
		clip.c(45, clip.u() + 127);
		clip.setClipArea(0, 0, 390, 517);
		// The boss goes into the clip group rather than levelLayer, so the 390 by 517 clip area
		// set above applies to it.
		clip.b(boss);

		levelLayer.b(clip);
		
		StageManager.addListener(RenderLayer.UI,
				levelLayer);
	}
	
	// 添加左右翻页箭头.
	private void addPageArrows() {
		// Each arrow and its hit area exist only above level 1 (left) or below 10 (right), so
		// level 1 offers only the right arrow and level 10 only the left.
		if (level > 1) {
			leftArrow = EffectManager.findParticle("ui_leftarrow")
					.spawnAt(
							54, GameMain.screenScale / 2f);
			leftArrow.setLooping(true);
			leftArrow.a(true);
			
			arrowLayer.b(leftArrow);
			
			// The particle arrow only draws; this separate plain Actor carries the listener.
			Actor button = new Actor();
			button.b(50, 40);
			button.c(4, GameMain.screenScale / 2f - 40);
			button.i(100);
			button.c(80);
			button.b(new DecreaseLevelListener(
					this));
			arrowLayer.b(button);
		}
		
		if (level < 10) {
			rightArrow = EffectManager
					.findParticle("ui_rightarrow").spawnAt(
							426, GameMain.screenScale / 2f);
			rightArrow.setLooping(true);
			arrowLayer.b(rightArrow);
			
			Actor button = new Actor();
			button.b(50, 40);
			button.c(380, GameMain.screenScale / 2f - 40);
			button.i(100);
			button.c(80);
			button.b(new IncreaseLevelListener(
					this));
			arrowLayer.b(button);
		}

		StageManager.addListener(RenderLayer.UI, 
				arrowLayer);
	}
	
	// 刷新关卡选择界面.
	void refresh() {
		// Rebuilds the level-dependent sections in the same order onCreate builds them; call only
		// after onCreate, because that is where these Groups are created.
		probLayer.b();
		buildProbBar();
		
		levelLayer.b();
		buildPreview();
		
		arrowLayer.b();
		addPageArrows();
	}

	// 构建关卡进度条.
	private void buildProbBar() {
		Image part = new Image(
				choiceAtlas.b("probBg"));
		part.c(240 - part.s()/2, 30);
		part.b(part.s()/2, part.h()/2);
		probLayer.b(part);

		// Progress is three NumberLabels at x 210, 227.5 and 242: the level, a slash, then a fixed
		// 10, so level 3 reads 3/10.
		NumberLabel num = new NumberLabel(
				achievementAtlas.b("nums"), level, "/",
				-10, 0);
		num.c(210, 33);
		num.f(0.6f);
		probLayer.b(num);

		num = new NumberLabel(
				achievementAtlas.b("nums"), "/", "/",
				-10, 0);
		num.c(227.5f, 33);
		num.f(0.6f);
		probLayer.b(num);

		num = new NumberLabel(
				achievementAtlas.b("nums"), 10, "/",
				-10, 0);
		num.c(242, 33);
		num.f(0.6f);
		probLayer.b(num);

		probLayer.c(0, GameMain.screenScale - 192);
		StageManager.addListener(RenderLayer.UI, 
				probLayer);
	}

	// 定位按钮.
	void positionButton(final Button button, final int btnIdx) {
		// Centred on x 240; btnIdx 1 goes to y 478, 2 or more to 564, and 0 or below to 392.
		button.c(240 - button.s()/2, 
				btnIdx > 0 ? (btnIdx == 1 ? 478
						: 564) : 392);
		button.b(new LevelListener(this,
				btnIdx, button));
	}

	@Override
	public void onCreate() {
		// Loading is finished before any getAtlas lookup below.
		GameAssets.loadBossTextures();
		Assets.finishLoading();
		
		// Paired with setStage(-1) in dispose.
		GameMain.setStage(4);

		choiceAtlas = Assets
				.getAtlas("ui/choiceLevel.pack");
		levelBgAtlas = Assets.getAtlas("ui/levelBg.pack");
		achievementAtlas = Assets
				.getAtlas("ui/achievement.pack");
		
		titleLayer = new Group();
		levelLayer = new Group();
		arrowLayer = new Group();
		barLayer = new Group();
		panelLayer = new Group();
		extraLayer = new Group();
		
		probLayer = new Group();
		backgroundLayer = new Group();
		
		fadeLayer = new Group();

		// Level must lie in 1..12, because buildPreview indexes scales and AnimationData.getBoss
		// with level - 1.
		level = GameState.getDifficulty();

		// 画面切换遮罩.
		mask = new BackgroundImage();
		// The mask is 480 wide by GameMain.screenScale, the same value the arrows and progress bar
		// are positioned from.
		mask.d(0, 0, 480, GameMain.screenScale);
		mask.c(0, 0, 0, 0.5f);
		mask.b(new FadeOutListener(this));

		Image part = new Image(
				levelBgAtlas.b("bg"));
		part.c(0, 0);
		backgroundLayer.b(part);
		StageManager.addListener(RenderLayer.UI, 
				backgroundLayer);

		// 标题分层.
		part = new Image(
				MainMenuScreen.uiAtlas.b("titleBg"));
		part.b(part.s()/2, part.h()/2);
		part.c(1, -166);
		titleLayer.b(part);

		part = new Image(choiceAtlas.b("bossTitle"));
		part.c(240 - part.s()/2, -149);
		titleLayer.b(part);

		titleLayer.a(Actions.a(0, 171, 0.9f, null));
		StageManager.addListener(RenderLayer.UI, 
				titleLayer);

		Group top = new Group();
		top.c(0, GameMain.screenScale - 60);

		part = new Image(
				MainMenuScreen.uiAtlas.b("giftBg"));
		part.c(330, 196);
		top.b(part);

		// 开始按钮.
		Button btn = NinePatchBuilder.build(new TextureRegion[] {
				MainMenuScreen.uiAtlas.b("beginIdle"),
				MainMenuScreen.uiAtlas.b("beginPush") });
		btn.c(147, 156);
		btn.b(new ShowDifficultiesListener(this));
		top.b(btn);
		PopupFactory.showEffectAt(btn, "ui_chujianniu", top);

		top.a(Actions.a(0, -192, 0.5f, null));

		// 返回按钮.
		btn = NinePatchBuilder.build(new TextureRegion[] {
				MainMenuScreen.uiAtlas.b("backIdle"),
				MainMenuScreen.uiAtlas.b("backPush") });
		btn.c(0, 184);
		btn.b(new LevelSelectBackListener(this));
		top.b(btn);
		PopupFactory.addRichBadge(top);
		
		StageManager.addListener(RenderLayer.UI, 
				top);

		// These are the same builders that refresh reruns for a new level.
		buildProbBar();
		buildPreview();

		// 边框.
		part = new Image(
				MainMenuScreen.uiAtlas.b("topBar"));
		part.c(0, 0);
		barLayer.b(part);

		part = new Image(
				MainMenuScreen.uiAtlas.b("leftBar"));
		part.c(0, 35);
		barLayer.b(part);

		part = new Image(
				MainMenuScreen.uiAtlas.b("leftBar"));
		part.g(-1);
		part.c(480, 35);
		barLayer.b(part);

		part = new Image(
				MainMenuScreen.uiAtlas.b("topBar"));
		part.h(-1);
		part.c(0, GameMain.screenScale);
		part.a(Touchable.disabled);
		barLayer.b(part);
		
		StageManager.addListener(RenderLayer.UI, 
				barLayer);
		
		PopupFactory.showAwardLayer();

		// Arrows are added last, after the award layer.
		addPageArrows();
	}
	
	/**
	 * No per-frame work; the screen changes only through its listeners and refresh.
	 */
	@Override
	public void onFrame() {
	}
	
	@Override
	public void dispose() {
		// The UI stage is disposed before the atlases and boss textures its images come from are
		// unloaded; instance is cleared last, so later reads of it see null.
		StageManager.disposeScreen(
				RenderLayer.UI);
		// 卸载选择界面资源.
		GameAssets.unloadBossTextures();
		Assets.unloadAtlas("ui/choiceLevel.pack");
		Assets.unloadAtlas("ui/levelBg.pack");
		Assets.unloadAtlas("ui/achievement.pack");
		GameMain.setStage(-1);
		instance = null;
	}
}
