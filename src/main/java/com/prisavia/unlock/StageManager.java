/*
 * Holds the single scene2d stage and runs the frame loop for the whole game. startStage must run
 * first: it builds the SpriteBatch and the stage, and attaches one ToggleGroup to each
 * RenderLayer, which the other methods reach through layer.getGroup(). Each renderStage call
 * clears the screen and sorts the layers that have a comparator. It then runs the registered
 * Updatables unless locked is set, advances and draws the stage, and finally lets the
 * LayerRenderer draw. Updaters are stored by name, and registering a null updater drops that name.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Sort;
import com.badlogic.gdx.utils.aq;
import com.badlogic.gdx.utils.x;
import com.a.a.b.actions.ObjectPool;

import java.util.Iterator;

public final class StageManager
{
    private static com.badlogic.gdx.scenes.scene2d.g stage;

    /**
     * Holds one Updatable per name for renderStage; SoundManager registers "soundUpdate" here.
     */
    private static x updaters = new x();
    /**
     * BaseScreen.init replaces this with its own Color. The reference is stored as given, so later
     * changes to that object show in the next clear.
     */
    private static Color clearColor = Color.a;

    private static SpriteBatch batch;
    private static LayerRenderer layerRenderer;
    private static float frontOffset;
    private static float backOffset;
    private static float stageTime;
    private static double elapsedTime;
    private static float delta = 1 / 30f;

    private static long lastFrameTime = 0;
    private static int fpsLimit = 60;
    private static int targetFps = 60;

    /**
     * While this is true, renderStage skips every updater, which also freezes SoundManager's
     * effect timers.
     */
    public static boolean locked = false;

    public static ShaderProgram shader;
    private static aq pool = new aq();

    public static ToggleGroup getScreenStage(RenderLayer layer)
    {
        return layer.getGroup();
    }

    public static void renderStage()
    {
        float r = clearColor.s;
        float g = clearColor.r;
        float b = clearColor.q;
        float a = clearColor.p;

        GLCommon gl = Gdx.gl;

        gl.glClearColor(r, g, b, a);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // stageTime is read once per frame, passed to every updater and to the stage, and added to
        // elapsedTime.
        stageTime = Gdx.graphics.a();

        for (RenderLayer layer : RenderLayer.values())
        {
            // Only layers with a comparator are re-sorted, and the sort runs every frame before
            // the stage draws.
            if (layer.getComparator() != null)
            {
            	Sort.instance().sort(layer.getGroup().C(), layer.getComparator());
            }
        }

        float delta = stageTime;

        if (!locked)
        {
            Iterator<?> it = updaters.d().iterator();
            while (it.hasNext())
            {
                Updatable updater = (Updatable) it.next();
                // An updater that returns true is dropped under its registered name, so it is not
                // called on the next frame.
                if (updater.update(delta))
                {
                    updaters.d((String) updaters.b(updater));
                }
            }
        }

        stage.a(stageTime);
        
        stage.b();

        // The layer renderer draws after the stage, between batch.c() and batch.d(). It gets a
        // camera value and an offset for each side: frontOffset from startStage, and backOffset,
        // which startStage sets to 0.
        if (layerRenderer != null)
        {
            batch.c();
            layerRenderer.drawFront(batch, getCamera().l, frontOffset);
            layerRenderer.drawBack(batch, getCamera().m, backOffset);
            batch.d();
        }

        elapsedTime += stageTime;
        
        return;
    }

    public static void startStage(float worldWidth, float worldHeight, float frontOffs, LayerRenderer layerRenderer)
    {
	    Mesh.a = true;
        
        // shader stays null unless this graphics check passes.
        if (Gdx.graphics.h())
        {
        	shader = SpriteBatch.b();
        }

	    frontOffset = frontOffs;
        backOffset = 0;
        StageManager.layerRenderer = layerRenderer;

        // The stage and the layer renderer share this one batch.
        batch = new SpriteBatch('\0');
        stage = new com.badlogic.gdx.scenes.scene2d.g(worldWidth, worldHeight, batch);
        
        getCamera().a(worldWidth, worldHeight);

        getCamera().a(frontOffs);
        
        Gdx.input.a(stage);

    	RenderLayer[] layers = RenderLayer.values();

        // Each layer gets a new ToggleGroup that is added to the stage in RenderLayer declaration
        // order; getGroup returns that group from then on.
        for (int i = 0; i < layers.length; i++)
        {
            RenderLayer layer = layers[i];
            ToggleGroup group = new ToggleGroup();
            layer.attachGroup(group);
            stage.a(group);
        }
    }

    public static void removeActors()
    {
        // Every listener from two collections of the stage's root is passed back to the stage, one
        // collection for each stage call. BaseScreen.init runs this before it attaches a new
        // GestureLogger and ScreenInputAdapter.
        Iterator<?> it = stage.e().f().iterator();
        while (it.hasNext())
        {
            stage.c((com.badlogic.gdx.scenes.scene2d.EventListener) it.next());
        }
        Iterator<?> captureIt = stage.e().i().iterator();
        while (captureIt.hasNext())
        {
            stage.d((com.badlogic.gdx.scenes.scene2d.EventListener) captureIt.next());
        }
    }

    public static void disposeScreen(RenderLayer layer)
    {
        layer.getGroup().b();
    }

    /**
     * Makes the same group call as disposeScreen on every layer, then frees ObjectPool and asks
     * the JVM to run garbage collection.
     */
    public static void disposeScreens()
    {
        for (RenderLayer layer : RenderLayer.values())
        {
            layer.getGroup().b();
        }
        ObjectPool.freeAll();
        System.gc();
    }

    public static void addListener(RenderLayer layer, Actor listener)
    {
        layer.getGroup().b(listener);
    }

    public static void removeListener(RenderLayer layer, Actor listener)
    {
        layer.getGroup().c(listener);
    }

    public static void setClearColor(Color color)
    {
        clearColor = color;
    }

    public static void registerUpdater(String updaterName, Updatable updater)
    {
        // A null updater drops the name instead of storing anything under it.
        if (updater == null)
        {
            updaters.d(updaterName);
        }
        else
        {
            updaters.a(updaterName, updater);
        }
    }

    public static float getStageWidth()
    {
        return stage.d();
    }

    public static float getStageTime()
    {
        return stageTime;
    }

    public static com.badlogic.gdx.scenes.scene2d.g getStage()
    {
        return stage;
    }

    /**
     * Returns the fixed value 1/30f. The local delta inside renderStage is a separate variable and
     * never changes this field.
     */
    public static float getDelta()
    {
		return delta;
	}
    
	/**
	 * Valid only after startStage has created the stage.
	 */
	private static OrthographicCamera getCamera()
	{
		return stage.c();
	}
}
