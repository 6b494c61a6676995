/*
 * Shows one closing page under a single root Group: the bg2 image, the skip button and three text
 * lines, with root registered once on the UI layer. SkipClickListener on the button leaves for the
 * scene from GameMain.createScene9(). Unlike IntroScreen, onCreate does not touch
 * StageManager.locked and dispose does not call GameMain.setStage.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.a.a.b.actions.PopupFactory;

/**
 * Closing story screen with a background, the text lines and a skip button. onCreate loads both
 * atlases and dispose unloads them.
 */
public final class NewbieIntroScreen extends BaseScreen {
	TextureAtlas bgAtlas;
	TextureAtlas skipAtlas;

	@Override
	public final void dispose() {
		// The UI layer is released before the atlases are unloaded, because root's image and
		// button use regions from them.
		StageManager.disposeScreen(RenderLayer.UI);
		Assets.unloadAtlas("ui/newbieBg.pack");
		Assets.unloadAtlas("ui/skip.pack");
	}

	@Override
	public final void onCreate() {
		bgAtlas = Assets.getAtlas("ui/newbieBg.pack");
		skipAtlas = Assets.getAtlas("ui/skip.pack");
		Group root = new Group();
		Image image = new Image(bgAtlas.b("bg2"));
		root.b(image);
		Button skipButton = NinePatchBuilder
				.build(new TextureRegion[] { skipAtlas.b("skip") });
		// Same placement as in IntroScreen: x is 480 minus 10 minus skipButton.s(), and y is
		// GameMain.screenScale minus 60.
		skipButton.c(
				480F - (10F + skipButton.s()),
				GameMain.screenScale - 60);
		skipButton.b(new SkipClickListener(this, skipButton));
		// The button is a child of root, so it reaches the UI layer through root rather than
		// through its own addListener call.
		root.b(skipButton);
		// The three lines are placed inside root at x 20, y 200.
		PopupFactory
				.showTextLines(
						new String[] {
								"\u6700\u7ec8",
								"\u201c\u98df\u4eba\u866b\u519b\u56e2\u201d\u6ca1\u80fd\u653b\u7834\u4eba\u7c7b\u7684\u9632\u7ebf",
								"\u4f46\u8c01\u53c8\u77e5\u9053\u5b83\u4eec\u4e0b\u4e00\u4e2a\u76ee\u6807\u662f\u54ea\u91cc\u5462\uff1f" },
						Color.m, root, 20, 200);
		StageManager.addListener(RenderLayer.UI, root);
	}

	@Override
	public final void onFrame() {
	}
}
