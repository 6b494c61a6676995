/*
 * Starts from a fresh player and presses Back on each menu screen the player reaches. On the main
 * menu, Back brings up the exit prompt, which is found by its EXIT listener and then closed. The
 * test then opens plane choice (stage 2), achievements (stage 0) and the level screen (stage 3).
 * Back must return from each to the expected stage, and from the level screen to plane choice and
 * then the menu.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.a.a.b.menu.CycleLevelScreen;
import com.a.a.b.menu.PlaneSelectScreen;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 23: the Back key leaves each menu screen a new player reaches, and on the main menu asks to exit. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    /**
     * A visible actor with this listener marks the exit prompt as shown.
     */
    private static final String EXIT = "com.a.a.b.actions.ResultButtonListener";
    private final Device device = new Device();

    @Test
    public void backLeavesEachMenuScreen() throws Exception {
        device.waitFor(14);
        assertNull(device.find(EXIT));
        device.back();
        device.waitFor(1);
        assertNotNull(device.find(EXIT));
        tap("actions.HelpButtonListener");
        assertNull(device.find(EXIT));
        assertEquals(1, GameMain.stage);
        // The sign-in reward from start-up is claimed here, since this test never calls toMenu.
        tap("menu.RewardClickListener");

        tap("menu.ConfirmStartListener");
        assertEquals(2, GameMain.stage);
        backTo(1);
        tap("menu.AchievementButtonListener");
        assertEquals(0, GameMain.stage);
        backTo(1);

        tap("menu.ConfirmStartListener");
        tap("menu.EnterLevelListener");
        device.waitFor(4);
        assertEquals(3, GameMain.stage);
        assertNotNull(CycleLevelScreen.instance);
        backTo(2);
        assertNotNull(PlaneSelectScreen.instance);
        backTo(1);
    }

    /**
     * One Back press followed by 2 s; the game must then be on the given stage.
     */
    private void backTo(int stage) {
        device.back();
        device.waitFor(2);
        assertEquals(stage, GameMain.stage);
    }

    /**
     * Prefixes the package, taps the found actor's middle, then waits 2 s for the screen to
     * change.
     */
    private void tap(String listener) throws ClassNotFoundException {
        device.tap(device.find("com.a.a.b." + listener));
        device.waitFor(2);
    }
}
