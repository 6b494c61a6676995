// Stand-in for part of libGDX's Android backend: the activity that hosts the game and its frame loop.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a_2;
import com.badlogic.gdx.graphics.Java2DGL;

import java.io.File;

public class AndroidApplication extends Activity implements Application {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AndroidInput input = new AndroidInput();
    private a_2 listener;
    private boolean paused;
    private long start;
    private int frames;
    private final Runnable frame = new Runnable() {
        public void run() {
            listener.d();
            next();
        }
    };

    public void a(a_2 listener, b config) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.files = new AndroidFiles(getAssets(), localDir());
        Gdx.gl = new Java2DGL();
        Gdx.graphics = new AndroidGraphics();
        Gdx.input = input;
        handler.post(() -> {
            listener.create();
            listener.e();
            loop();
        });
    }

    /** Local files: the folder the setting local.files names (made when missing, kept between runs), else the app's files dir. */
    private File localDir() {
        String dir = System.getProperty("local.files");
        if (dir == null) return getFilesDir();
        File local = new File(dir);
        local.mkdirs();
        return local;
    }

    private void loop() {
        start = SystemClock.uptimeMillis();
        frames = 0;
        next();
    }

    private void next() {
        // Frame n is due at start + n/30 s on the main looper (frame 3 at 100 ms), so frames run
        // on a fixed clock rather than libGDX's GL render thread.
        handler.postAtTime(frame, start + ++frames * 1000L / 30);
    }

    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(frame);
        listener.c();
        paused = true;
    }

    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            listener.f();
            loop();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(frame);
        listener.b();
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return input.onTouch(event);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return input.onKey(event) || super.dispatchKeyEvent(event);
    }

    public void a() {
        handler.post(this::finish);
    }

    public long c() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }
}
