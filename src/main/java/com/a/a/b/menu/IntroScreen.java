/*
 * Builds the opening story from two ToggleGroups that draw on the ui/newbieBg.pack atlas.
 * storyGroup holds the bg1 image, the ui_ruqin particle and two text lines. fadeGroup holds bg0,
 * the ui_fanji particle and three text lines; it starts hidden and receives a(false) and c(1, 1,
 * 1, 0). The skip button's IntroNextListener works on both groups to move from the first page to
 * the second and then away. onCreate loads the two atlases that dispose unloads.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.ToggleGroup;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.EffectManager;

public final class IntroScreen extends BaseScreen {
	ToggleGroup storyGroup;
	ToggleGroup fadeGroup;
	TextureAtlas bgAtlas;
	TextureAtlas skipAtlas;

	@Override
	public final void dispose() {
		// The UI layer is released before the atlases are unloaded, because its images and button
		// take their regions from those atlases.
		StageManager.disposeScreen(RenderLayer.UI);
		Assets.unloadAtlas("ui/newbieBg.pack");
		Assets.unloadAtlas("ui/skip.pack");
		// Stage is set to -1 on leaving. NewbieIntroScreen's dispose does not do this.
		GameMain.setStage(-1);
	}

	@Override
	public final void onCreate() {
		bgAtlas = Assets.getAtlas("ui/newbieBg.pack");
		skipAtlas = Assets.getAtlas("ui/skip.pack");
		fadeGroup = new ToggleGroup();
		// It stays hidden until IntroNextListener's first tap calls setHidden(false).
		fadeGroup.setHidden(true);
		storyGroup = new ToggleGroup();
		Button skipButton = NinePatchBuilder
				.build(new TextureRegion[] { skipAtlas.b("skip") });
		// x is 480 minus 10 minus skipButton.s(); if s() returns 60, x is 410. y is 60 below
		// GameMain.screenScale.
		skipButton.c(
				480F - (10F + skipButton.s()),
				GameMain.screenScale - 60);
		skipButton.b(new IntroNextListener(this, skipButton));
		Image storyBackground = new Image(bgAtlas.b("bg1"));
		storyGroup.b(storyBackground);
		// The particle goes into storyGroup at x 240, with y at half of GameMain.screenScale.
		EffectManager.findParticle("ui_ruqin").spawnIn(storyGroup, 240F,
				GameMain.screenScale / 2);
		Image fadeBackground = new Image(bgAtlas.b("bg0"));
		PopupFactory
				.showTextLines(
						new String[] {
								" \u516c\u51434213\u5e74\uff0c",
								"\u201c\u98df\u4eba\u866b\u519b\u56e2\u201d\u5360\u9886\u4e86\u4eba\u7c7b\u7684\u5b87\u5b99\u7a7a\u95f4\u5b9e\u9a8c\u5ba4" },
						Color.m,
						storyGroup,
						0,
						GameMain.screenScale - 200);
		fadeGroup.b(fadeBackground);
		PopupFactory
				.showTextLines(
						new String[] {
								"9\u670822\u65e5",
								"\u8fd9\u79cd\u6050\u6016\u7684\u6b21\u4e16\u4ee3\u6606\u866b\u5728\u5916\u592a\u7a7a\u9a7e\u9a6d\u7a7a\u5929\u98de\u673a",
								"\u6380\u8d77\u4e00\u573a\u53cd\u566c\u4eba\u7c7b\u7684\u590d\u4ec7\u5927\u6218...." }, Color.n,
						fadeGroup, 0, GameMain.screenScale - 180);
		EffectManager.findParticle("ui_fanji").spawnIn(fadeGroup, 240F, 425F);
		fadeGroup.a(false);
		fadeGroup.c(1.0F, 1.0F, 1.0F, 0.0F);
		// Three separate registrations: storyGroup first, then fadeGroup, then the skip button,
		// which is not a child of either group.
		StageManager.addListener(RenderLayer.UI, storyGroup);
		StageManager.addListener(RenderLayer.UI, fadeGroup);
		StageManager.addListener(RenderLayer.UI, skipButton);
		// Cleared only as the last step, after all three actors are registered on the UI layer.
		StageManager.locked = false;
	}

	@Override
	public final void onFrame() {
	}
}
