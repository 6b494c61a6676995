/*
 * Presses Back on the loading screen, the plane choice, a battle with and without its tip, the
 * result screen, chapter select and the strengthen screen, and asserts GameMain.stage after each
 * press. Menu buttons are found by their listener's class name and tapped. Each tap is followed by
 * a fixed wait, so the screen change has run before the next check. Each test first waits out
 * loading and claims the sign-in reward if one is offered.
 */
package com.talvodor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quaterix.raiden.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the Back key does on each stage; it acts once per press. Statics outlive a method, so one battle per class. */
@RunWith(RobolectricTestRunner.class)
public class StageEventHandlerRulesTest {
    private static final String EXIT = "com.a.a.b.actions.ResultButtonListener";
    private static final String PAUSE = "com.game.core.ui.menu.fight.PauseMenuButtonListener";
    /**
     * JUnit builds a new instance for each test method, so every test gets its own Device.
     */
    private final Device device = new Device();

    @Test
    public void roundOneFromLoadingToTheResultScreen() throws Exception {
        // Pressing Back one second into loading must leave the game on stage 1, with no exit
        // button, once loading ends.
        device.waitFor(1);
        device.back();
        device.waitFor(13);
        assertEquals(1, GameMain.stage);
        assertNull(device.find(EXIT));
        claimSignIn();
        tap("ConfirmStartListener");
        assertEquals(2, GameMain.stage);
        // Down and up are sent 2 s apart as separate events, so a held Back still moves the plane
        // choice back only one stage, to 1.
        device.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        device.waitFor(2);
        device.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        device.waitFor(1);
        assertEquals(1, GameMain.stage);
        assertNull(device.find(EXIT));

        Device.lessonsMet();
        GameState.gainExperience(); // a shield in stock, so the boss brings no top-up offer
        tap("ConfirmStartListener");
        tap("EnterLevelListener");
        device.waitFor(3);
        tap("BeginClickListener");
        device.waitFor(2);
        assertNotNull(device.find("com.a.a.b.menu.CloseTipListener"));
        // While the battle's tip is open, Back keeps stage 7 but opens no pause menu; once the tip
        // is closed, the same press brings the menu up.
        backTo(7);
        assertNull(device.find(PAUSE));
        tap("CloseTipListener");
        backTo(7);
        assertNotNull(device.find(PAUSE));
        device.tap(240, 332); // continue
        for (int i = 0; i < 30 && GameState.getBoss() == null; i++) device.waitFor(1);
        GameState.getBoss().takeDamage(GameState.getBoss().getHealth());
        // Allows up to 40 s for the result screen, tapping the clear tip closed whenever it is
        // showing.
        for (int i = 0; i < 40 && GameMain.stage != 8; i++) {
            device.waitFor(1);
            Actor tip = device.find("com.a.a.b.menu.CloseHintListener"); // the round-1 clear tip
            if (tip != null) device.tap(tip);
        }
        assertEquals(8, GameMain.stage);
        // Back on the result screen stays on stage 8 and brings up the exit button, which then
        // leads to stage 1.
        backTo(8);
        assertNotNull(device.find(EXIT));
        device.tap(device.find(EXIT));
        device.waitFor(3);
        assertEquals(1, GameMain.stage);
    }

    @Test
    public void bossScreensGoToTheMainMenu() throws Exception {
        device.waitFor(14);
        claimSignIn();
        GameState.resetRound(); // the pay wall opens from round 2 on
        Achievement.unlock(3);
        tap("ChapterSelectListener");
        assertEquals(4, GameMain.stage);
        backTo(1);
        // When the plane choice is reached through chapter select, Back skips the chapter screens
        // and returns to stage 1.
        tap("ChapterSelectListener");
        tap("ShowDifficultiesListener");
        tap("LevelListener");
        assertEquals(2, GameMain.stage);
        backTo(1);
    }

    @Test
    public void starPlaneWaitsForTutorialFlag7() throws Exception {
        device.waitFor(14);
        claimSignIn();
        Achievement.unlock(3);
        // With flag 8 set and flag 7 clear, Back on the strengthen screen, stage 6, does nothing;
        // once flag 7 is set, it returns to stage 1.
        GameState.setAchieved(8, true);
        GameState.setAchieved(7, false);
        tap("UpgradeButtonListener");
        assertEquals(6, GameMain.stage);
        backTo(6);
        GameState.setAchieved(7, true);
        backTo(1);
    }

    /**
     * One press, then 2 s before the stage is read.
     */
    private void backTo(int stage) {
        device.back();
        device.waitFor(2);
        assertEquals(stage, GameMain.stage);
    }

    private void claimSignIn() throws Exception {
        Actor claim = device.find("com.a.a.b.menu.RewardClickListener");
        if (claim != null) device.tap(claim);
        device.waitFor(2);
    }

    private void tap(String menuListener) throws Exception {
        device.tap(device.find("com.a.a.b.menu." + menuListener));
        device.waitFor(3);
    }
}
