/*
 * Holds the static state shared by the loading overlay: rootGroup, the background, progress label,
 * segment group and the Updatable registered as "loadService". showLoading creates the background
 * if needed and registers a LoadingSequence. enter registers a LoadingTransition, queues the
 * assets for its target and spawns the "zairu1" effect. LoadingTransition later calls runStage to
 * show the scene for that target.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.talvodor.game.GameMain;
import com.game.shooter.engine.widget.BackgroundImage;
import com.game.shooter.engine.widget.NumberLabel;
import com.game.shooter.engine.widget.anim.Animator;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.Updatable;
import com.a.a.b.actions.GameAssets;
import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;
import com.game.core.ui.menu.fight.Level;

public final class LoadingScreen extends BaseScreen {
    /**
     * Set by the constructor and cleared in dispose. runStage calls through it, so a LoadingScreen
     * must be live by then.
     */
    public static LoadingScreen instance = null;
    /**
     * Assigned by LoadingTransition when loading begins, and its E() is called when assets finish.
     */
    static Animator loader;
    /**
     * Replaced on each enter or showLoading; both register it under the same key.
     */
    static Updatable loadingService;
    static Group loadingGroup;
    static BackgroundImage background;
    static NumberLabel progressLabel;
    static final Color clearColor2 = Color.m;
    /**
     * One group reused by every loading pass; LoadingTransition calls w() on it between phases.
     */
    static Group rootGroup = new Group();
    public static final String[] soundFiles = new String[]{"transform.ogg", "bomb.ogg", "booml.ogg", "boomm.ogg", "booms.ogg", "boom_user.ogg", "shield.ogg", "life.ogg", "powerup.ogg", "crystal.ogg", "laser.ogg", "warning.ogg", "rush.ogg", "boss_transform.ogg", "score.ogg", "entry.ogg", "mission_start.ogg", "mission_complete.ogg", "crash.mp3", "levelmax1.ogg", "levelmax2.ogg", "unlockrank.ogg", "bullet1.ogg", "bullet2.ogg", "back.ogg", "sure.ogg", "planebigtosmall.ogg", "select.ogg", "logo.ogg", "button.ogg", "platrate.ogg", "pause.mp3", "word.ogg", "count.ogg"};
    public static final String[] atlasNames = new String[]{"air", "01boss", "10boss", "wing1", "zuheji", "boss1-ef", "02boss", "03boss", "04boss", "05boss", "06boss", "07boss", "08boss", "12boss", "bossair1", "bossair10", "bossair2", "bossair4", "diji02", "liaoji2", "liaoji3", "particleAtlas0", "particleAtlas1", "particleAtlas2", "player1", "player2", "player3", "sparks1", "sucai", "transform1", "transform2", "transform3"};

    @Override
    public final void dispose() {
        StageManager.disposeScreen(RenderLayer.UI);
        instance = null;
    }

    @Override
    public final void onCreate() {
        // The same rootGroup is added to the TOP layer by enter and LoadingTransition.
        StageManager.addListener(RenderLayer.UI, rootGroup);
    }

    @Override
    public final void onFrame() {
    }

    public LoadingScreen() {
        instance = this;
    }

    public static Group enter(int target, BaseScreen baseScreen) {
        // halfHeight is passed on as the y for the zairu effects, drawn at x 240.
        int halfHeight = GameMain.screenScale / 2;
        loadingService = new LoadingTransition(halfHeight, baseScreen, target);
        // enter uses background with no null check, so showLoading must have run once before to
        // create it.
        background.c(0.0f, 0.0f, 0.0f, 0.0f);
        rootGroup.b(background);
        StageManager.addListener(RenderLayer.TOP, rootGroup);
        // Target 0 loads the level and the fight HUD. Targets 1 and 2 load boss textures and queue
        // the choice-level, level-background and achievement atlases, and 2 also loads the boss
        // for the current cycle. Other values queue nothing.
        switch (target) {
            case 0:
                Level.loadLevel();
                FightHud.preload();
                break;
            case 1:
                GameAssets.loadBossTextures();
                Assets.queueAtlas("ui/choiceLevel.pack");
                Assets.queueAtlas("ui/levelBg.pack");
                Assets.queueAtlas("ui/achievement.pack");
                break;
            case 2:
                GameAssets.loadBossTextures();
                Assets.queueAtlas("ui/choiceLevel.pack");
                Assets.queueAtlas("ui/levelBg.pack");
                Assets.queueAtlas("ui/achievement.pack");
                // Cycle is used 1-based: cycle 1 picks bossNames[0], so getCycle must return at
                // least 1.
                GameAssets.loadTextures(new String[]{GameAssets.bossNames[GameState.getCycle() - 1]});
                break;
            default:
                break;
        }
        EffectManager.spawnEffect("zairu1", rootGroup, 240.0f, (float) halfHeight, false);
        StageManager.registerUpdater("loadService", loadingService);
        return rootGroup;
    }

    static LoadingScreen getInstance() {
        return instance;
    }

    static String[] getAtlasNames() {
        return atlasNames;
    }

    static String[] getSoundNames() {
        return soundFiles;
    }

    static void loadSounds() {
        for (String soundFile : soundFiles) {
            SoundManager.loadEffect(soundFile);
        }
    }

    public static Group showLoading() {
        int halfHeight = GameMain.screenScale / 2;
        // Created on first use and sized 480 by screenScale; later calls reuse it.
        if (background == null) {
            background = new BackgroundImage();
            background.d(0.0f, 0.0f, 480.0f, (float) GameMain.screenScale);
        }
        background.c(0.0f, 0.0f, 0.0f, 0.0f);
        rootGroup.b(background);
        loadingService = new LoadingSequence(halfHeight);
        StageManager.registerUpdater("loadService", loadingService);
        return rootGroup;
    }

    /**
     * Called by LoadingTransition once assets finish. Unknown targets switch no screen but still
     * reach System.gc.
     */
    static void runStage(int target) {
        switch (target) {
            case 0:
                instance.showScreen(GameMain.createScene4());
                break;
            case 1:
                instance.showScreen(GameMain.createScene8());
                break;
            case 2:
                instance.showScreen(GameMain.createScene10());
                break;
            default:
                break;
        }
        System.gc();
    }
}
