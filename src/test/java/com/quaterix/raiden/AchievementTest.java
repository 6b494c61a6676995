/*
 * Runs from the main menu with achievement 3 unlocked and opens the achievement screen (stage 0).
 * A 40-pixel upward drag must move the list by more than 20 and less than 88, and a drag back
 * restores it so the reward button can be tapped. Claiming must show the notice and add 2000 gold,
 * and the button must then be gone. A reload from the save must keep both the claim and the gold,
 * and the back button must return to stage 1.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prisavia.unlock.RecordStorage;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: the achievement list scrolls with a drag; an unlocked achievement's reward is claimed once and saved. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
    @Test
    public void rewardIsClaimedOnceAndSaved() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.waitFor(1);
        Achievement.unlock(3);
        device.waitFor(3);
        device.tap(device.find("com.a.a.b.menu.AchievementButtonListener"));
        device.waitFor(3);
        assertEquals(0, GameMain.stage);
        Actor list = device.find("com.a.a.b.menu.PanListener");
        // top is the list's u() before dragging, used to measure how far the drag moved it.
        float top = list.u();
        // Ten moves of 4 pixels each take the touch from y 500 to 460.
        device.drag(240, 500, 240, 460);
        device.waitFor(2);
        assertTrue(top - list.u() > 20 && top - list.u() < 88); // past the touch slop, and less than a row
        // The reverse drag puts the rows back so the reward button lies where the tap expects it.
        device.drag(240, 460, 240, 500);
        device.waitFor(2);
        int crystals = GameState.getGold();
        device.tap(device.find("com.a.a.b.menu.CrystalRewardListener")); // the middle of the row's get button
        assertTrue(device.shows("获得钻石X2000"));
        device.waitFor(1);
        assertEquals(crystals + 2000, GameState.getGold());
        assertNull(device.find("com.a.a.b.menu.CrystalRewardListener"));
        // Loading from the save must keep the claim and the gold, which shows the claim was
        // written when it was made.
        RecordStorage.loadRecords();
        assertTrue(Achievement.get(3).isDone());
        assertEquals(crystals + 2000, GameState.getGold());
        device.tap(device.find("com.a.a.b.menu.AchievementBackListener"));
        device.waitFor(3);
        assertEquals(1, GameMain.stage);
    }
}
