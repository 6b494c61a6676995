/*
 * Sets up the stage and holds game-wide static state. create sizes the logical area from the
 * screen, registers StageEventHandler for the back key, starts the stage with a BorderDrawer and
 * shows a LoadingScreen first. The createScene methods each build a fresh menu screen, and
 * StageEventHandler uses them. b writes the ObjectPool info file and disposes animations before
 * delegating to the superclass.
 */
package com.talvodor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.game.shooter.engine.widget.anim.Animation;
import com.game.shooter.play.menu.scene.GameScreens;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.KeyManager;
import com.prisavia.unlock.ScreenManager;
import com.prisavia.unlock.StageManager;
import com.a.a.b.actions.ObjectPool;
import com.a.a.b.menu.AchievementScreen;
import com.a.a.b.menu.ChoiceScreen;
import com.a.a.b.menu.EvaluationScreen;
import com.a.a.b.menu.GameInputScreen;
import com.a.a.b.menu.IntCallback;
import com.a.a.b.menu.IntroScreen;
import com.a.a.b.menu.LevelSelectScreen;
import com.a.a.b.menu.LoadingScreen;
import com.a.a.b.menu.MainMenuScreen;
import com.a.a.b.menu.CycleLevelScreen;
import com.a.a.b.menu.NewbieIntroScreen;
import com.a.a.b.menu.PlaneSelectScreen;
import com.a.a.b.menu.StarPlaneScreen;

public final class GameMain extends ScreenManager {
    /**
     * Receives platform results. The constructor sets it to a NullPlatform only when os.name
     * starts with "Windows", and leaves it unchanged otherwise.
     */
    public static IntCallback platform;
    public static  boolean ready;
    /**
     * Set in create to the computed logical height, rounded to the nearest integer, when the
     * screen ratio is positive.
     */
    public static  int screenScale;
    /**
     * Read by StageEventHandler to choose what the back key does. The static block leaves it at
     * -1, which matches no case, so back does nothing until setStage is called.
     */
    public static  int stage;
    public static  String unit;
    public static boolean muted;
	public static String tag;
	public static String simKind;
    static {
        ready = false;
        screenScale = 0;
        stage = 0;
        unit = "mm";
        muted = false;
		tag = "XXOO";
		simKind = "SIM";
        stage = -1;
        ready = false;
    }

    public GameMain() {
        if (System.getProperty("os.name").startsWith("Windows")) {
            platform = new NullPlatform();
            System.out.println("!!! platform: " + System.getProperty("os.name"));
        }
    }

    public static void setStage(int id) {
        stage = id;
    }

    public static BaseScreen createScene1() {
        return new AchievementScreen();
    }

    public static BaseScreen createScene2() {
        return new IntroScreen();
    }

    public static BaseScreen createScene3() {
        return new EvaluationScreen();
    }

    public static BaseScreen createScene4() {
        return new GameInputScreen();
    }

    public static BaseScreen createScene5() {
        return new LoadingScreen();
    }

    public static BaseScreen createScene6() {
        return new ChoiceScreen();
    }

    public static BaseScreen createScene7() {
        return new MainMenuScreen();
    }

    public static BaseScreen createScene8() {
        return new LevelSelectScreen();
    }

    public static BaseScreen createScene9() {
        return new PlaneSelectScreen();
    }

    public static BaseScreen createScene10() {
        return new CycleLevelScreen();
    }

    public static BaseScreen createScene11() {
        return new StarPlaneScreen();
    }

    public static BaseScreen createScene12() {
        return new NewbieIntroScreen();
    }

    @Override
    public final void create() {
        // The defaults are a 480 by 848 logical area with no horizontal offset, and they stay
        // unchanged when the ratio is exactly zero.
        float height = 848.0f;
        float offset = 0.0f;
        float width = 480.0f;
        // Registered before the first screen is set.
        KeyManager.setBackHandler(new StageEventHandler(this));
        float screenWidth = Gdx.graphics.g();
        float screenHeight = Gdx.graphics.f();
        // Worked example for the positive branch: if g() returns 1080 and f() returns 1920, ratio
        // is 0.5625. Height becomes 480 / 0.5625 ≈ 853.33, screenScale becomes (int) 853.83 = 853,
        // and width stays 480.
        float ratio = screenWidth / screenHeight;
        if (ratio != 0.0f) {
            if (ratio < 0.0f) {
                width = 848.0f * ratio;
                offset = (480.0f - width) / 2.0f;
            } else if (ratio > 0.0f) {
                height = 480.0f / ratio;
                screenScale = (int) (0.5f + height);
            } else {
                // ratio is NaN: use the raw screen size
                width = screenWidth;
                height = screenHeight;
            }
        }
        // The BorderDrawer fills its strips in Color.a around the computed area.
        StageManager.startStage(width, height, offset, new BorderDrawer(this, Color.a));
        // Assigned before setScreen, so it is already in place when the LoadingScreen is shown.
        GameScreens.host = this;
        setScreen(new LoadingScreen());
        LoadingScreen.showLoading();
        try {
            System.getProperty("os.name").startsWith("Windows");
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("------------------------------------------- read file -----------------");
    }

    @Override
    public final void b() {
        // The ObjectPool info file is written and animations are disposed before the superclass
        // runs its own b.
        ObjectPool.writeInfoFile();
        Animation.disposeAll();
        super.b();
    }
}
