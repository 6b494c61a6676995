package com.quaterix.raiden;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.graphics.Java2DGL;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: MainActivity on a 480x800 device stand-in, driven by lines typed on standard input. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private MainActivity activity;
    private long frames;

    @Test
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "tap":
                    touch(MotionEvent.ACTION_DOWN, number(w[1]), number(w[2]));
                    touch(MotionEvent.ACTION_UP, number(w[1]), number(w[2]));
                    break;
                case "drag":
                    float x1 = number(w[1]), y1 = number(w[2]), x2 = number(w[3]), y2 = number(w[4]);
                    touch(MotionEvent.ACTION_DOWN, x1, y1);
                    for (int i = 1; i <= 10; i++) {
                        touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
                    }
                    touch(MotionEvent.ACTION_UP, x2, y2);
                    break;
                case "back":
                    key(KeyEvent.ACTION_DOWN);
                    key(KeyEvent.ACTION_UP);
                    break;
                case "wait":
                    for (long n = Math.round(Double.parseDouble(w[1]) * 30); n > 0; n--) step();
                    break;
                case "text":
                    if (!((AndroidInput) Gdx.input).answer(line.trim().substring(4).trim())) System.out.println("no text input pending");
                    break;
                case "screen":
                    ImageIO.write(Java2DGL.image(), "png", new File(w[1]));
                    break;
                case "quit":
                    return;
                case "":
                    break;
                default:
                    System.out.println("unknown command: " + line);
            }
        }
    }

    /** Idles the main looper for one 1/30 s step. */
    private void step() {
        frames++;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frames * 1000 / 30 - (frames - 1) * 1000 / 30));
    }

    private static float number(String s) {
        return Float.parseFloat(s);
    }

    /** Touches the screen (pixels, origin top-left) and lets one step pass. */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        step();
    }

    private void key(int action) {
        activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        step();
    }
}
