/*
 * Wraps a Robolectric-started MainActivity and drives it the way a player would. Every touch, key
 * and waited frame idles the main looper by one 1/30-s step, so game time moves only through this
 * class. find and shows search the stage of every RenderLayer depth-first, skipping actors whose
 * v() is false. Tests use them to locate buttons by listener class and notices by text. toMenu and
 * toBattle chain taps and waits into the usual flows. setSim must run before a Device is built,
 * since the application reads the SIM on start.
 */
package com.quaterix.raiden;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.a.a.b.actions.GameState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.graphics.Java2DGL;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The device stand-in: MainActivity on a 480x800 screen, touched, keyed and advanced as a player does. */
public class Device {
    /**
     * Building the controller with setup() starts the activity, so constructing a Device launches
     * the game; quit() is the matching teardown.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();
    /**
     * Steps taken so far; step() uses the count so integer millisecond steps still add up to
     * exactly one second every 30 frames.
     */
    private long frames;

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the middle of an actor; the stage is the 480x800 screen, y down. */
    public void tap(Actor actor) {
        // Starts from the actor's own t() plus half of s() and u() plus half of h(), then adds t()
        // and u() from each ancestor reached through m() until it returns null.
        float x = actor.t() + actor.s() / 2, y = actor.u() + actor.h() / 2;
        for (Group p = actor.m(); p != null; p = p.m()) {
            x += p.t();
            y += p.u();
        }
        tap(x, y);
    }

    /** The top-most visible actor on the stage with a listener of the given class, or null. */
    public Actor find(Class<?> listener) {
        Actor found = null;
        // Every layer is searched in RenderLayer order, and a match in a later layer replaces an
        // earlier one's.
        for (RenderLayer layer : RenderLayer.values()) {
            Actor a = find(StageManager.getScreenStage(layer), listener);
            if (a != null) found = a;
        }
        return found;
    }

    /** As find(Class), for a listener class the test cannot name (package-private), e.g. "com.a.a.b.menu.RewardClickListener". */
    public Actor find(String listener) throws ClassNotFoundException {
        return find(Class.forName(listener));
    }

    /**
     * Returns null for an actor whose v() is false, so nothing below it is checked. A matching
     * child replaces a match on the actor itself, and later children replace earlier ones.
     */
    private Actor find(Actor actor, Class<?> listener) {
        if (!actor.v()) return null;
        Actor found = null;
        for (Object l : actor.f()) if (listener.isInstance(l)) found = actor;
        if (actor instanceof Group) {
            for (Object child : ((Group) actor).C()) {
                Actor a = find((Actor) child, listener);
                if (a != null) found = a;
            }
        }
        return found;
    }

    /** True when a visible label on the stage shows exactly this text (e.g. a notice). */
    public boolean shows(String text) {
        // Stops at the first visible label whose text matches, in any layer.
        for (RenderLayer layer : RenderLayer.values()) if (shows(StageManager.getScreenStage(layer), text)) return true;
        return false;
    }

    private boolean shows(Actor actor, String text) {
        if (!actor.v()) return false;
        // String.valueOf turns the label's A() into a string, so a null value never matches text
        // other than "null".
        if (actor instanceof Label && text.equals(String.valueOf(((Label) actor).A()))) return true;
        if (actor instanceof Group) for (Object child : ((Group) actor).C()) if (shows((Actor) child, text)) return true;
        return false;
    }

    /** Loading, then the main menu with the new player's sign-in reward claimed. */
    public void toMenu() throws ClassNotFoundException {
        // 13 s covers loading before the reward panel's listener is looked up.
        waitFor(13);
        tap(find("com.a.a.b.menu.RewardClickListener"));
        waitFor(1);
    }

    /** A SIM with this subscriber ID, set before the device starts; the application picks the pay SDK from it as it starts. */
    public static void setSim(String subscriberId) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(subscriberId);
        // onCreate is called again after the subscriber ID is set so the application reads the new
        // SIM.
        app.onCreate();
    }

    /** Round 1's shield and bomb lessons (its script's teach 4 and teach 5) met before, for a battle not about them. */
    public static void lessonsMet() {
        GameState.setAchieved(4, true);
        GameState.setAchieved(5, true);
    }

    /** From the main menu into the next campaign level: level button, plane, mission, begin. */
    public void toBattle() throws ClassNotFoundException {
        tap(find("com.a.a.b.menu.ConfirmStartListener"));
        waitFor(3);
        tap(find("com.a.a.b.menu.EnterLevelListener"));
        waitFor(3);
        tap(find("com.a.a.b.menu.BeginClickListener"));
        waitFor(8);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // The touch moves in ten even steps; for example, drag(240, 500, 240, 460) sends moves at
        // y 496, 492 … 460. With the down and up events, a drag takes 12 frames.
        for (int i = 1; i <= 10; i++) touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    public void back() {
        key(KeyEvent.ACTION_DOWN);
        key(KeyEvent.ACTION_UP);
    }

    /** Ends this run as the system does: pause, stop, destroy. */
    public void quit() {
        controller.pause().stop().destroy();
    }

    public void waitFor(double seconds) {
        // The frame count is rounded: waitFor(0.2) gives 6 steps, waitFor(1 / 30.0) gives 1, and
        // anything under 1/60 s gives none.
        for (long n = Math.round(seconds * 30); n > 0; n--) step();
    }

    /** Answers a pending text-input request; false when none is pending. */
    public boolean text(String text) {
        // Assumes Gdx.input is the AndroidInput instance, as the cast requires.
        return ((AndroidInput) Gdx.input).answer(text);
    }

    public void screen(String file) throws IOException {
        // Writes the current Java2DGL frame to the given path as a PNG.
        ImageIO.write(Java2DGL.image(), "png", new File(file));
    }

    /** Idles the main looper for one 1/30 s step. */
    private void step() {
        frames++;
        // Integer division spreads the rounding: frame 1 idles 33 ms, frame 2 66−33 = 33 ms, frame
        // 3 100−66 = 34 ms, so 30 frames total exactly 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frames * 1000 / 30 - (frames - 1) * 1000 / 30));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, and the coordinates are screen
        // pixels on the 480x800 stage.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        step();
    }

    private void key(int action) {
        activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        step();
    }
}
