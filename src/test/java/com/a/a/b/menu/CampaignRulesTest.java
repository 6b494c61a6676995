/*
 * Starts the game at a chosen round with today's sign-in already met, then taps through the menus.
 * It checks that boss mode stays shut until achievement 3 is unlocked, and that a plane after the
 * first can only enter a level once purchased[0] is set. GameMain.stage shows which screen the
 * game reached.
 */
package com.a.a.b.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.prisavia.unlock.UnlockManager;
import com.quaterix.raiden.Device;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The campaign's gates: boss mode and the planes beyond the first. */
@RunWith(RobolectricTestRunner.class)
public class CampaignRulesTest {
    @Test
    public void bossModeWaitsForCycle2OrTheClearedCampaign() throws Exception {
        // Round 1, before the cycle that opens boss mode, with achievement 3 locked.
        Device device = start(1);
        device.tap(device.find(ChapterSelectListener.class));
        // The refusal message shows and the stage stays at 1 (the main menu).
        assertTrue(device.shows("暂未开启！"));
        device.waitFor(2);
        assertEquals(1, GameMain.stage);
        // Unlocking achievement 3 is enough for the same tap to reach stage 4.
        Achievement.get(3).markUnlocked();
        device.tap(device.find(ChapterSelectListener.class));
        device.waitFor(3);
        assertEquals(4, GameMain.stage);
    }

    @Test
    public void planesBeyondTheFirstBeginOnlyOncePaid() throws Exception {
        // At round 2 the player is past round 1, so the plane list offers more than the first
        // plane.
        Device device = start(2);
        device.tap(device.find(ConfirmStartListener.class));
        device.waitFor(3);
        // A leftward drag of 90 px moves the selection to the next plane.
        device.drag(240, 520, 150, 520);
        device.waitFor(0.5);
        device.tap(device.find(EnterLevelListener.class));
        device.waitFor(0.5);
        device.tap(device.find(Class.forName("com.a.a.b.actions.ExitToMenuClickListener")));
        device.waitFor(0.5);
        // Without purchase, the exit listener shows the locked-plane message, sets the selection
        // back to plane 0 and keeps the game on stage 2.
        assertTrue(device.shows("未解锁！可继续使用雷霆1号"));
        assertEquals(0, PlaneSelectScreen.selectedIndex);
        assertEquals(2, GameMain.stage);
        // With purchased[0] set, the same drag and tap reach stage 3 at level 1.
        UnlockManager.purchased[0] = true;
        device.drag(240, 520, 150, 520);
        device.waitFor(0.5);
        device.tap(device.find(EnterLevelListener.class));
        device.waitFor(3);
        assertEquals(3, GameMain.stage);
        assertEquals(1, GameState.getLevel());
    }

    /** The main menu of a player on the given round who signed in today. */
    private static Device start(int round) {
        // The round is reset to 1 and then advanced one nextRound at a time, so round 2 takes a
        // single step.
        GameState.resetRound();
        while (GameState.getRound() < round) GameState.nextRound();
        // Marks today's sign-in as done so that no sign-in panel covers the menu.
        MainMenuScreen.signInPending = true;
        Device device = new Device();
        device.waitFor(13);
        return device;
    }
}
