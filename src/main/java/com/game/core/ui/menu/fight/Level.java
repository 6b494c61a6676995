/*
 * Runs one stage of play and keeps nearly all of its state in static fields shared with its
 * helpers. The call order is fixed: loadLevel queues assets, LevelLoadCallback fills the parallax
 * layer once the front file loads, enter builds the layers and reads the spawn script, updateLevel
 * runs each frame, and unloadLevel releases the same assets. updateLevel plays an intro timed by
 * introTimer. It then spawns script entries as elapsed time reaches their position and finally
 * plays an outro timed by countdown that switches to the next screen. Mode 0 selects stages by
 * GameState cycle; other modes select them by difficulty plus subStage.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.talvodor.game.GameMain;
import com.game.engine.core.animation.AnimationCache;
import com.prisavia.unlock.AssetLoader;
import com.prisavia.unlock.AssetPaths;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.UnlockManager;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.BonusData;
import com.a.a.b.actions.Enemy;
import com.a.a.b.actions.GameAssets;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.ScriptEntry;
import com.a.a.b.menu.EvaluationScreen;
import com.a.a.b.menu.MainMenuScreen;
import com.a.a.b.a.actor.GameActor;
import com.game.shooter.play.actor.bullet.BlendGroup;
import com.game.shooter.logic.sprite.plane.EnemySpawner;
import com.game.shooter.logic.sprite.plane.Plane;
import com.game.shooter.logic.sprite.plane.PlaneType;
import com.game.shooter.logic.sprite.plane.PlayerPlane;

public final class Level
{
    /**
     * Set once the last script entry has spawned and the back-effect count is zero. From then on
     * updateLevel runs only the outro.
     */
    static boolean finished;
    /**
     * Outro timer in seconds. It starts at 23 in mode 0, or at 8 through awardCompletion in other
     * modes, and counts down in updateLevel.
     */
    static float countdown;
    /**
     * Intro timer, set to 6 by enter. Spawning waits until it reaches zero.
     */
    public static float introTimer;
    private static ScrollingBackground bgLayer;
    private static byte subStage;
    private static byte mode;
    /**
     * Incremented only through advanceFrame. awardCompletion compares it with collected.
     */
    private static int frameCount;
    private static ParallaxLayer parallaxLayer;
    private static String levelName;
    /**
     * Seconds of play counted only while spawning is not waiting. It drives the spawn position.
     */
    private static float distance;
    /**
     * Sum of getNum over all spawned entries, counting each enemy of a group entry.
     */
    private static int collected;
    /**
     * Spawn script for the current stage. It is null before enter and after unloadLevel.
     */
    private static ScriptEntry spawns[];
    private static int level;
    private static BaseScreen screen;
    /**
     * One sixtieth of a second. distance / frameTime gives a 60-per-second frame number.
     */
    private static float frameTime;
    private static Level instance;
    /**
     * Index of the next script entry to spawn. The script must be ordered by position, because the
     * spawn loop stops at the first entry that is not yet due.
     */
    private static int spawnIndex;
    public static int progress;
    private static AssetLoader loadCallback;
    private ScrollingBackground awardBg;
    private TextureAtlas bgAtlas;
    private TextureAtlas fgAtlas;
    private int frame;
    /**
     * Parallax layer width per scene index (level + 3) % 4.
     */
    int parallaxWidths[] = {2400, 2400, 800, 2400};

    static
    {
        frameTime = 0.0F;
        instance = new Level();
        // frameTime is reassigned after instance is built. The constructor does not use it.
        frameTime = 0.016666668F;
        spawnIndex = 0;
        progress = 0;
        loadCallback = new LevelLoadCallback();
    }

    private Level()
    {
    }

    public static void advanceFrame()
    {
        frameCount++;
    }

    public static void setSubStage(byte subStage)
    {
        Level.subStage = subStage;
    }

    static void loadLevelData(com.badlogic.gdx.c.f file)
    {
        parallaxLayer = new ParallaxLayer();
        ParallaxLayer.loadSprites(parallaxLayer, file);
    }

    public static void setLayersVisible(boolean visible)
    {
        bgLayer.a(visible);
        parallaxLayer.a(visible);
    }

    public static byte getMode()
    {
        return mode;
    }

    public static void setMode(byte mode)
    {
        Level.mode = mode;
    }

    public static Level getInstance()
    {
        return instance;
    }

    /**
     * Builds the tracking key. For example, mode 2 with subStage 0 gives "2_1", and mode 0 gives
     * the GameState cycle number.
     */
    public static String getLevelKey()
    {
        String s;
        if(mode > 0)
        {
            s = (new StringBuilder(String.valueOf((int)mode))).append("_").append(subStage + 1).toString();
        } else
        {
            s = (new StringBuilder()).append(GameState.getCycle()).toString();
        }
        return s;
    }

    /**
     * Queues every asset the stage needs, and must finish before enter reads them.
     */
    public static void loadLevel()
    {
        levelName = "";
        if(mode != 0)
        {
            level = GameState.getDifficulty();
            String as[] = {"_1", "_2", "_3"};
            // subStage must be 0 to 2 to index as. For example, difficulty 2 with subStage 1 gives
            // "2_2.level", which becomes "02_2.level" after the padding below.
            levelName = (new StringBuilder(String.valueOf(level))).append(as[subStage]).append(".level").toString();
            // bossNames is indexed by level - 1, so level must be at least 1.
            GameAssets.loadTextures(new String[] {GameAssets.bossNames[level - 1]});
        } else
        {
            level = GameState.getCycle();
            levelName = (new StringBuilder(String.valueOf(level))).append(".level").toString();
        }
        // Levels below 10 get a leading zero. For example, cycle 7 becomes "07.level".
        if(level < 10)
            levelName = (new StringBuilder("0")).append(levelName).toString();
        // Maps the level onto four scene sets. Level 1 gives 0, level 4 gives 3 and level 5 gives
        // 0 again.
        int i = (level + 3) % 4;
        Assets.queueAtlas("scene/bg" + i + ".pack");
        Assets.queueAtlas("scene/fg" + i + ".pack");
        Assets.queueAtlas("scene/awardBg.pack");
        Assets.queueWithLoader(AssetPaths.levelPath(levelName), ScriptEntry.loader);
        String s1 = AssetPaths.awardPath((new StringBuilder()).append(level % 4).toString());
        // BonusData.setIndex alternates by parity, while the award file cycles through four, so
        // level 6 uses index 0 and award file 2.
        BonusData.setIndex(level % 2);
        Assets.queueWithLoader(s1, BonusData.loader);
        // When this file loads, loadCallback builds parallaxLayer, which enter needs.
        Assets.queueWithLoader(AssetPaths.frontPath((new StringBuilder()).append(i).toString()), loadCallback);
        Assets.queueMusic("bgm_boss.ogg");
        UnlockManager.trackPageEnd(getLevelKey());
    }

    /**
     * Releases the same paths loadLevel queued, rebuilding each name from level and levelName. For
     * that reason those values must not change between the two calls.
     */
    public static void unloadLevel()
    {
        StageManager.disposeScreen(RenderLayer.MAP);
        StageManager.getScreenStage(RenderLayer.MAP).c(0.0F, 0.0F);
        int i = (level + 3) % 4;
        Assets.unloadAtlas("scene/bg" + i + ".pack");
        Assets.unloadAtlas("scene/fg" + i + ".pack");
        Assets.unloadAtlas("scene/awardBg.pack");
        Assets.unloadFile(AssetPaths.levelPath(levelName));
        Assets.unloadFile(AssetPaths.awardPath((new StringBuilder()).append(level % 4).toString()));
        Assets.unloadFile(AssetPaths.frontPath((new StringBuilder()).append(i).toString()));
        // Unloads the boss animation for bossNames[level - 1] in every mode.
        AnimationCache.unload(GameAssets.bossNames[level - 1]);
        Assets.finishLoading();
        spawns = null;
    }

    /**
     * Ends a stage. Other modes record the ability level and start an 8-second outro. Mode 0
     * unlocks achievements by round.
     */
    private static void awardCompletion()
    {
        if(mode != 0)
        {
            // Because 8 is below the 13 to 18.5 thresholds in updateLevel, these modes skip the
            // award and victory steps of the outro.
            countdown = 8F;
            GameState.setAbilityLevel(GameState.getDifficulty() - 1, subStage + 1);
        } else
        {
            // every spawned enemy was destroyed
            if(frameCount == collected)
                Achievement.unlock(4);
            switch(GameState.getRound())
            {
            case 1:
                Achievement.unlock(0);
                break;

            case 5:
                Achievement.unlock(5);
                break;

            case 6:
                Achievement.unlock(2);
                break;

            case 10:
                Achievement.unlock(3);
                break;

            default:
                break;
            }
        }
    }

    /**
     * Resets the per-stage counters and builds the three map-layer actors from atlases that must
     * already be loaded by loadLevel.
     */
    public final void enter(BaseScreen basescreen)
    {
        screen = basescreen;
        frame = 0;
        distance = 0.0F;
        spawnIndex = 0;
        finished = false;
        collected = 0;
        frameCount = 0;
        int i = (level + 3) % 4;
        bgAtlas = Assets.getAtlas("scene/bg" + i + ".pack");
        fgAtlas = Assets.getAtlas("scene/fg" + i + ".pack");
        bgLayer = new ScrollingBackground(this, bgAtlas.b("bg"), 100);
        awardBg = new ScrollingBackground(this, Assets.getAtlas("scene/awardBg.pack").b("bg"), 800);
        // The award background starts hidden and is shown at the 15-second mark of the outro.
        awardBg.a(false);
        // Reads the spawn script from the same path loadLevel queued.
        spawns = (ScriptEntry[])Assets.getOrLoad(AssetPaths.levelPath(levelName), ScriptEntry.loader);
        parallaxLayer.setAtlas(fgAtlas);
        // The width, region lookup and atlas all rely on parallaxLayer, built earlier by
        // LevelLoadCallback.
        parallaxLayer.setWidth(parallaxWidths[i]);
        parallaxLayer.updateRegions();
        StageManager.addListener(RenderLayer.MAP, bgLayer);
        StageManager.addListener(RenderLayer.MAP, parallaxLayer);
        StageManager.addListener(RenderLayer.MAP, awardBg);
        introTimer = 6F;
        SoundManager.resumeMusic();
    }

    /**
     * Called once per frame, it plays the intro, spawns enemies, then plays the outro. Nothing
     * happens once the hero's health is zero or below.
     */
    public final void updateLevel()
    {
        if(introTimer > 0.0F)
        {
            // intro sequence: react once when the timer passes each threshold
            float f = introTimer;
            // The old value is kept in f so that each threshold below fires only on the frame the
            // timer crosses it.
            introTimer = f - Gdx.graphics.a();
            // The thresholds form one else-if chain, so a frame that crosses two of them fires
            // only the higher one.
            if(f >= 3.5F & introTimer < 3.5F)
            {
                if(mode == 0)
                {
                    switch(GameState.getRound())
                    {
                    case 1:
                        MainMenuScreen.showTutorial(3);
                        break;

                    case 2:
                        MainMenuScreen.showTutorial(10);
                        break;

                    case 3:
                        MainMenuScreen.showTutorial(11);
                        break;

                    default:
                        break;
                    }
                }
            } else
            if(f >= 3F & introTimer < 3F)
            {
                // At 3 seconds left the intro HUD is hidden, and mode 0 round 2 unlocks
                // achievement 1.
                FightHud.hideIntro();
                if(mode == 0 && GameState.getRound() == 2)
                    Achievement.unlock(1);
            } else
            if(f >= 2.3F & introTimer < 2.3F)
                SoundManager.loopEffect("mission_start.ogg");
        } else
        if(EffectManager.getHero().getHealth() > 0)
        {
            // For example, distance 2.5 gives frame 150.
            frame = (int)(distance / frameTime);
            boolean waiting = false;
            // spawn every script entry whose position has been reached
            while(spawnIndex < spawns.length && spawns[spawnIndex].getPos() <= frame)
            {
                ScriptEntry scriptentry = spawns[spawnIndex];
                // An entry flagged to wait for earlier enemies blocks spawning, and stops distance
                // from advancing, while EffectManager.getBackEffects().C().c is above zero.
                if(scriptentry.isWaitPrev() && EffectManager.getBackEffects().C().c > 0)
                {
                    waiting = true;
                    break;
                }
                int k = scriptentry.getModel();
                Enemy enemy = Enemy.get(k);
                PlaneType planetype;
                if(enemy.isBoss())
                    planetype = PlaneType.BOSS;
                else
                    planetype = PlaneType.SOLDIER;
                collected = collected + scriptentry.getNum();
                // Entries with more than one enemy go to EnemySpawner. A single enemy is placed
                // here from the actor pool.
                if(scriptentry.getNum() > 1)
                {
                    new EnemySpawner().spawn(planetype, scriptentry);
                } else
                {
                    Plane plane = (Plane)GameActor.obtain(planetype);
                    plane.setKind(k);
                    // Script x is scaled by 1.3076923, so x 130 lands at 170.
                    plane.j(1.3076923F * scriptentry.getX());
                    plane.k((float)scriptentry.getY());
                    // The script action runs after the entry's delay.
                    plane.a(com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.a.a(scriptentry.getDelay()),
                            GameAssets.getAction(scriptentry.getAction())));
                    EffectManager.addPickup(plane);
                }
                // A boss entry shows the warning, switches to boss music and takes control away
                // from the hero.
                if(enemy.isBoss())
                {
                    EffectManager.spawnEffect("ui_warning", EffectManager.getTopGroup(), 240.0F, 424.0F, false);
                    SoundManager.loopEffect("warning.ogg");
                    SoundManager.playMusic("bgm_boss.ogg");
                    SoundManager.resumeMusic();
                    EffectManager.getHero().setControllable(false);
                }
                spawnIndex++;
            }
            // Time advances only when nothing is waiting, so a waiting entry freezes the script
            // position.
            if(!waiting)
            {
                distance = distance + Gdx.graphics.a();
                PlayerPlane playerplane = EffectManager.getHero();
                if(finished)
                {
                    // outro sequence after the last enemy
                    BlendGroup blendgroup = EffectManager.getTopGroup();
                    // Vertical anchor for the outro effects, half of GameMain.screenScale.
                    float f1 = GameMain.screenScale / 2;
                    float f2 = countdown;
                    countdown = f2 - Gdx.graphics.a();
                    // The outro thresholds are tested from lowest to highest, each returning at
                    // once. The end of the countdown therefore wins over any other threshold
                    // crossed on the same frame.
                    if(countdown <= 0.0F)
                    {
                        UnlockManager.trackPageStart(getLevelKey());
                        // Mode 1 goes to the scene from createScene8 without advancing the round.
                        // Every other mode advances the round and goes to the evaluation scene.
                        if(mode != 1)
                        {
                            GameState.nextRound();
                            EffectManager.stop();
                            EvaluationScreen.animating = true;
                            screen.showScreen(GameMain.createScene3());
                            return;
                        }
                        screen.showScreen(GameMain.createScene8());
                        return;
                    }
                    // With 3 seconds left the hero leaves the scene.
                    if(f2 > 3F && countdown <= 3F)
                    {
                        playerplane.exitScene();
                        return;
                    }
                    // At 13 seconds left EffectManager is enabled and restarted, and a rush effect
                    // plays.
                    if(f2 > 13F && countdown <= 13F)
                    {
                        EffectManager.setEnabled(true);
                        EffectManager.startLevel();
                        EffectManager.spawnEffect("super3", blendgroup, 240.0F, f1, true);
                        SoundManager.loopEffect("rush.ogg");
                        return;
                    }
                    if(f2 > 15F && countdown <= 15F)
                    {
                        // The award background is placed at the negated x-offset of the map stage
                        // so that it lines up with the visible area, then it is faded in.
                        float f3 = -StageManager.getScreenStage(RenderLayer.MAP).t();
                        instance.awardBg.c(f3, 0.0F);
                        instance.awardBg.a(true);
                        instance.awardBg.c(1.0F, 1.0F, 1.0F, 0.0F);
                        instance.awardBg.a(com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, null));
                        // This sequence waits 0.7, runs a(true), runs a 0.5-second step, then runs
                        // a(false) on EffectManager's background.
                        com.badlogic.gdx.scenes.scene2d.actions.SequenceAction sequence = com.badlogic.gdx.scenes.scene2d.a.a.b();
                        sequence.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0.7F));
                        sequence.a(com.badlogic.gdx.scenes.scene2d.a.a.a(true));
                        sequence.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.5F, null));
                        sequence.a(com.badlogic.gdx.scenes.scene2d.a.a.a(false));
                        EffectManager.getBackground().a(sequence);
                        EffectManager.spawnEffect("super2", blendgroup, 240.0F, f1, false);
                        return;
                    }
                    // At 18 seconds left, the first outro step in mode 0, the hero re-enters, the
                    // music stops, victory plays and awardCompletion runs.
                    if(f2 > 18F && countdown <= 18F)
                    {
                        playerplane.enterScene();
                        SoundManager.stopMusic();
                        EffectManager.spawnEffect("victory", blendgroup, 240.0F, f1, false);
                        SoundManager.loopEffect("mission_complete.ogg");
                        awardCompletion();
                        return;
                    }
                    // The round-1 tutorial at 18.5 shares a frame with no other step, so it is
                    // skipped if the 18 threshold is crossed on the same frame.
                    if(f2 > 18.5F && countdown <= 18.5F && GameState.getRound() == 1)
                        MainMenuScreen.showTutorial(9);
                    return;
                }
                // The stage ends when every entry has spawned and the back-effect count is zero.
                if(spawnIndex >= spawns.length && EffectManager.getBackEffects().C().c == 0)
                {
                    finished = true;
                    // Other modes call awardCompletion now, which sets countdown to 8. Mode 0 uses
                    // the full 23-second outro and calls awardCompletion at 18.
                    if(mode != 0)
                        awardCompletion();
                    else
                        countdown = 23F;
                    playerplane.setControllable(false);
                    return;
                }
            }
        }
    }
}
