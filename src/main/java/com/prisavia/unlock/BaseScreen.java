/*
 * Base for game screens. init prepares the shared stage and then calls the screen's onCreate. The
 * ScreenInputAdapter and GestureLogger that init attaches send input back to touchDown, touchUp,
 * onLongPress, onZoom and log. showScreen and showScreenWithTransition pass the switch to
 * director, which must be set first. onPause and onResume pause and resume all sound through
 * SoundManager.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.game.app.engine.transition.Transition;

public abstract class BaseScreen
{
    public ScreenManager director;
    private Color clearColor = new Color(0, 0, 0, 1);

    public static int screenWidth;
    public static int screenHeight;

    public boolean debugEnabled = false;

    public static boolean isKeyPressed(int keycode)
    {
        return Gdx.input.b(keycode);
    }

    public static void updateScreenSize()
    {
        screenWidth = Gdx.graphics.g();
        screenHeight = Gdx.graphics.f();
    }

    public abstract void dispose();

    public final void showScreen(BaseScreen newScreen)
    {
        director.setScreen(newScreen);
    }
    
    public final void showScreenWithTransition(BaseScreen newScreen, Transition transition)
    {
        director.setScreenWithTransition(newScreen, transition);
    }

    /**
     * Prints only when debugEnabled is set, and debugEnabled starts as false.
     */
    public final void log(String msg)
    {
        if (debugEnabled) System.out.println(msg);
    }

    public boolean touchDown(int x, int y, int pointer)
    {
        return false;
    }

    public void touchUp(int x, int y, int pointer)
    {
    }

    public boolean onLongPress()
    {
        return false;
    }

    public void onZoom()
    {
    }

    public abstract void onCreate();

	public void onPause()
	{
		SoundManager.pauseAll();
	}

	public void onResume()
	{
		SoundManager.resumeAll();
	}

    public abstract void onFrame();

    /**
     * The order matters. The clear color is set and the old listeners are removed before this
     * screen's two listeners are added, and onCreate runs last so it sees a prepared stage.
     * StageManager.startStage must already have run, or getStage returns null.
     */
    public final void init()
    {
        StageManager.setClearColor(clearColor);
        StageManager.removeActors();
        StageManager.getStage().a(new GestureLogger(this));
        StageManager.getStage().b(new ScreenInputAdapter(this));

        onCreate();
    }
}
