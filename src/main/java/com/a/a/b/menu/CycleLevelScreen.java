/*
 * Loads three atlases and the boss textures in onCreate, then builds the background, title,
 * buttons and side bars once. The level-dependent probability strip, level card and arrows come
 * from helper methods that refresh can run again. Every part is a Group added to the UI render
 * layer through StageManager, and dispose releases that layer together with the assets. The static
 * instance field points at the screen created last, and starting is reset on each onCreate.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.talvodor.game.GameMain;
import com.game.engine.core.animation.AnimationActor;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.ClipGroup;
import com.prisavia.unlock.NinePatchBuilder;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.game.shooter.engine.widget.NumberLabel;
import com.game.shooter.engine.widget.anim.Animator;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.AnimationData;
import com.a.a.b.actions.GameAssets;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.EffectManager;

/**
 * Level picker for levels 1 to 10. currentLevel is static and is changed by the arrow and begin
 * listeners. refresh() rebuilds whatever depends on it.
 * Mode 0 shows it after the plane choice; only the level of the current cycle starts from here.
 */
public final class CycleLevelScreen extends BaseScreen {
   static boolean starting;
   public static int currentLevel;
   /**
    * Set by the constructor and cleared by dispose.
    */
   public static CycleLevelScreen instance;
   TextureAtlas achievementAtlas;
   /**
    * Reassigned only when a left arrow is built, so at level 1 it still refers to the arrow from
    * the last build above 1.
    */
   Animator leftArrow;
   TextureAtlas levelBgAtlas;
   Animator rightArrow;
   /**
    * Twelve entries, all 1.0. buildLevelInfo reads the one at currentLevel - 1 and passes it twice
    * to Actions.d, together with 2.0 and Interpolation.I.
    */
   float[] scales = new float[]{1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F};
   TextureAtlas choiceAtlas;
   /**
    * All created fresh in onCreate. probStage, levelStage and arrowStage are the ones refresh
    * clears and rebuilds.
    */
   Group spareStage;
   Group probStage;
   Group buttonStage;
   Group bgStage;
   Group levelStage;
   Group titleStage;
   Group barStage;
   Group arrowStage;

   /**
    * The left arrow exists only above level 1 and the right arrow only below 10. Each arrow gets a
    * separate invisible Actor that carries the click listener.
    */
   private void buildArrows() {
      if(currentLevel > 1) {
         // The left arrow spawns at x 54 with y equal to half of screenScale. The right one uses x
         // 426 with the same y.
         this.leftArrow = EffectManager.findParticle("ui_leftarrow").spawnAt(54.0F, (float)GameMain.screenScale / 2.0F);
         this.leftArrow.setLooping(true);
         this.leftArrow.a(true);
         this.arrowStage.b(this.leftArrow);
         Actor hitArea = new Actor();
         hitArea.b(50.0F, 40.0F);
         hitArea.c(4.0F, (float)GameMain.screenScale / 2.0F - 40.0F);
         hitArea.i(100.0F);
         hitArea.c(80.0F);
         // The listener receives this screen, whose refresh rebuilds the card after a level
         // change.
         hitArea.b(new PrevLevelClickListener(this));
         this.arrowStage.b(hitArea);
      }

      if(currentLevel < 10) {
         this.rightArrow = EffectManager.findParticle("ui_rightarrow").spawnAt(426.0F, (float)GameMain.screenScale / 2.0F);
         this.rightArrow.setLooping(true);
         this.arrowStage.b(this.rightArrow);
         Actor hitArea = new Actor();
         hitArea.b(50.0F, 40.0F);
         hitArea.c(380.0F, (float)GameMain.screenScale / 2.0F - 40.0F);
         hitArea.i(100.0F);
         hitArea.c(80.0F);
         hitArea.b(new NextLevelClickListener(this));
         this.arrowStage.b(hitArea);
      }

      // arrowStage is added to the UI layer on every call, which is why refresh clears it first.
      StageManager.addListener(RenderLayer.UI, this.arrowStage);
   }

   private void buildLevelInfo() {
      this.levelStage.i(453.0F);
      this.levelStage.c(542.0F);
      this.levelStage.b(this.levelStage.s() / 2.0F, this.levelStage.h() / 2.0F);
      // Backgrounds cycle bg1 to bg4. Level 4 gives index 0, which is mapped to bg4, and level 5
      // wraps back to bg1.
      int bgIndex = currentLevel % 4;
      TextureAtlas atlas = this.choiceAtlas;
      StringBuilder builder = (new StringBuilder()).append("bg");
      int frame;
      // Level 10 gives 2 and uses bg2. Level 8 gives 0 and uses bg4.
      if(bgIndex == 0) {
         frame = 4;
      } else {
         frame = bgIndex;
      }

      // Builds the region name from "bg" and the frame number, for example "bg3" for level 7.
      Image background = new Image(atlas.b(builder.append(frame).toString()));
      background.b(background.s() / 2.0F, background.h() / 2.0F);
      background.c(42.0F, 127.0F);
      this.levelStage.b(background);
      Image foreground = new Image(this.choiceAtlas.b("fg"));
      foreground.b(foreground.s() / 2.0F, foreground.h() / 2.0F);
      foreground.c(14.0F, 104.0F);
      this.levelStage.b(foreground);
      // getBoss takes a 0-based index, hence the minus one.
      AnimationData boss = AnimationData.getBoss(currentLevel - 1);
      ClipGroup clip = new ClipGroup();
      // The animation key is the boss key with "_2" appended, and "g_0" is the second argument.
      AnimationActor bossActor = new AnimationActor(boss.getKey() + "_2", "g_0");
      bossActor.a(11);
      bossActor.f(0.0F);
      float foregroundY = foreground.u();
      bossActor.c(240.0F, foregroundY + foreground.h() / 2.0F + 90.0F);
      bossActor.b(bossActor.s() / 2.0F, bossActor.h() / 2.0F);
      // Touchable.disabled stops the boss actor from receiving touch input.
      bossActor.a(Touchable.disabled);
      // bosses of levels not reached yet are drawn darkened
      if(currentLevel > GameState.getCycle() && !Achievement.get(3).isUnlocked()) {
         bossActor.c(0.1F, 0.1F, 0.1F, 1.0F);
      }

      // scales has 12 entries indexed by currentLevel - 1, so currentLevel must stay between 1 and
      // 12. The arrows keep it between 1 and 10.
      float scale = this.scales[currentLevel - 1];
      bossActor.a(Actions.d(scale, scale, 2.0F, Interpolation.I));
      // The atlas needs regions desc1 to desc10 for every level the arrows can reach. name1 to
      // name10 are needed the same way below.
      Image description = new Image(this.choiceAtlas.b("desc" + currentLevel));
      description.b(description.s() / 2.0F, description.h() / 2.0F);
      description.c(240.0F - description.s() / 2.0F, 565.0F);
      description.a(10);
      this.levelStage.b(description);
      // With achievement 3 unlocked, every level shows its own name. Otherwise levels past
      // getCycle() show "nameUnopen".
      if(Achievement.get(3).isUnlocked()) {
         Image name = new Image(this.choiceAtlas.b("name" + currentLevel));
         name.b(name.s() / 2.0F, name.h() / 2.0F);
         name.c(240.0F - name.s() / 2.0F, 595.0F);
         name.a(10);
         this.levelStage.b(name);
      } else {
         Image name;
         // Uses the same test as the boss darkening above. In cycle 3 without achievement 3, level
         // 5 shows nameUnopen and a darkened boss, while level 3 shows name3.
         if(currentLevel > GameState.getCycle()) {
            name = new Image(this.choiceAtlas.b("nameUnopen"));
         } else {
            name = new Image(this.choiceAtlas.b("name" + currentLevel));
         }

         name.b(name.s() / 2.0F, name.h() / 2.0F);
         name.c(240.0F - name.s() / 2.0F, 595.0F);
         name.a(10);
         this.levelStage.b(name);
      }

      clip.i(433.0F);
      clip.c(248.0F);
      clip.c(45.0F, 127.0F + clip.u());
      clip.setClipArea(0.0F, 0.0F, 390.0F, 517.0F);
      // The boss goes into clip rather than straight into levelStage, so it sits inside the group
      // given the 390 by 517 clip area just above.
      clip.b(bossActor);
      this.levelStage.b(clip);
      // Added to the UI layer on every build, after refresh has cleared it.
      StageManager.addListener(RenderLayer.UI, this.levelStage);
   }

   /**
    * Shows currentLevel / 10 as three separate NumberLabels at fixed x positions. The group is
    * placed 172 below screenScale.
    */
   private void buildProbability() {
      Image background = new Image(this.choiceAtlas.b("probBg"));
      background.c(240.0F - background.s() / 2.0F, 30.0F);
      background.b(background.s() / 2.0F, background.h() / 2.0F);
      this.probStage.b(background);
      // For level 3 the three labels show 3, / and 10. Each one gets the nums region, then "/",
      // -10 and 0 as its remaining arguments.
      NumberLabel levelLabel = new NumberLabel(this.achievementAtlas.b("nums"), currentLevel, "/", -10, 0);
      levelLabel.c(210.0F, 33.0F);
      levelLabel.f(0.6F);
      this.probStage.b(levelLabel);
      NumberLabel slashLabel = new NumberLabel(this.achievementAtlas.b("nums"), "/", "/", -10, 0);
      slashLabel.c(227.5F, 33.0F);
      slashLabel.f(0.6F);
      this.probStage.b(slashLabel);
      NumberLabel totalLabel = new NumberLabel(this.achievementAtlas.b("nums"), 10, "/", -10, 0);
      totalLabel.c(242.0F, 33.0F);
      totalLabel.f(0.6F);
      this.probStage.b(totalLabel);
      this.probStage.c(0.0F, (float)GameMain.screenScale - 172.0F);
      // Like the other builders, it re-adds its group to the UI layer on each call.
      StageManager.addListener(RenderLayer.UI, this.probStage);
   }

   public CycleLevelScreen() {
      instance = this;
   }

   /**
    * Releases what onCreate loaded: the UI layer, boss textures and the three atlases. It also
    * clears instance, so the static field stops holding the old screen.
    */
   @Override
   public final void dispose() {
      StageManager.disposeScreen(RenderLayer.UI);
      GameAssets.unloadBossTextures();
      Assets.unloadAtlas("ui/choiceLevel.pack");
      Assets.unloadAtlas("ui/levelBg.pack");
      Assets.unloadAtlas("ui/achievement.pack");
      // Undoes setStage(3) from onCreate.
      GameMain.setStage(-1);
      instance = null;
   }

   @Override
   public final void onCreate() {
      // The atlases below are fetched only after finishLoading.
      GameAssets.loadBossTextures();
      Assets.finishLoading();
      GameMain.setStage(3);
      this.choiceAtlas = Assets.getAtlas("ui/choiceLevel.pack");
      this.levelBgAtlas = Assets.getAtlas("ui/levelBg.pack");
      // achievement.pack is fetched for its nums region, which buildProbability uses.
      this.achievementAtlas = Assets.getAtlas("ui/achievement.pack");
      // Opens on the cycle level, the only level BeginClickListener will start.
      currentLevel = GameState.getCycle();
      this.titleStage = new Group();
      this.levelStage = new Group();
      this.arrowStage = new Group();
      this.barStage = new Group();
      this.spareStage = new Group();
      this.buttonStage = new Group();
      this.probStage = new Group();
      this.bgStage = new Group();
      Image background = new Image(this.levelBgAtlas.b("bg"));
      background.c(0.0F, 0.0F);
      this.bgStage.b(background);
      StageManager.addListener(RenderLayer.UI, this.bgStage);
      Image titleBg = new Image(MainMenuScreen.uiAtlas.b("titleBg"));
      titleBg.b(titleBg.s() / 2.0F, titleBg.h() / 2.0F);
      titleBg.c(1.0F, -166.0F);
      this.titleStage.b(titleBg);
      Image title = new Image(this.choiceAtlas.b("title"));
      title.c(240.0F - title.s() / 2.0F, -149.0F);
      this.titleStage.b(title);
      this.titleStage.a(Actions.a(0.0F, 171.0F, 0.9F, (Interpolation)null));
      StageManager.addListener(RenderLayer.UI, this.titleStage);
      Group buttonGroup = new Group();
      buttonGroup.c(0.0F, GameMain.screenScale - 60);
      Image giftBg = new Image(MainMenuScreen.uiAtlas.b("giftBg"));
      giftBg.c(330.0F, 196.0F);
      buttonGroup.b(giftBg);
      a beginButton = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("beginIdle"),
            MainMenuScreen.uiAtlas.b("beginPush")});
      beginButton.c(147.0F, 156.0F);
      beginButton.b(new BeginClickListener(this));
      buttonGroup.b(beginButton);
      PopupFactory.showEffectAt(beginButton, "ui_chujianniu", buttonGroup);
      buttonGroup.a(Actions.a(0.0F, -192.0F, 0.5F, (Interpolation)null));
      a backButton = NinePatchBuilder.build(new TextureRegion[]{MainMenuScreen.uiAtlas.b("backIdle"),
            MainMenuScreen.uiAtlas.b("backPush")});
      backButton.c(0.0F, 184.0F);
      backButton.b(new CycleLevelBackListener(this));
      buttonGroup.b(backButton);
      PopupFactory.addRichBadge(buttonGroup);
      StageManager.addListener(RenderLayer.UI, buttonGroup);
      // These builders read choiceAtlas and achievementAtlas, so they must run after the atlases
      // are fetched above.
      this.buildProbability();
      this.buildLevelInfo();
      Image topBar = new Image(MainMenuScreen.uiAtlas.b("topBar"));
      topBar.c(0.0F, 0.0F);
      this.barStage.b(topBar);
      Image leftBar = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
      leftBar.c(0.0F, 35.0F);
      this.barStage.b(leftBar);
      // The right bar also uses the "leftBar" region, placed at x 480.
      Image rightBar = new Image(MainMenuScreen.uiAtlas.b("leftBar"));
      rightBar.g(-1.0F);
      rightBar.c(480.0F, 35.0F);
      this.barStage.b(rightBar);
      Image bottomBar = new Image(MainMenuScreen.uiAtlas.b("topBar"));
      bottomBar.h(-1.0F);
      bottomBar.c(0.0F, (float)GameMain.screenScale);
      bottomBar.a(Touchable.disabled);
      this.barStage.b(bottomBar);
      StageManager.addListener(RenderLayer.UI, this.barStage);
      // Reset on every creation, so a new visit can start a level again after an earlier tap set
      // it.
      starting = false;
      PopupFactory.showAwardLayer();
      // The arrows are built last. refresh repeats only the three build calls, not the fixed parts
      // above.
      this.buildArrows();
   }

   @Override
   public final void onFrame() {
   }

   /**
    * Clears and rebuilds the three stages that depend on currentLevel. Call it after every change
    * to currentLevel, or the arrows and labels go stale.
    */
   final void refresh() {
      // Needs the groups and atlases from onCreate, so it must not run before onCreate or after
      // dispose. Each stage is cleared first so new children do not stack on the old ones.
      this.probStage.b();
      this.buildProbability();
      this.levelStage.b();
      this.buildLevelInfo();
      this.arrowStage.b();
      this.buildArrows();
   }
}
