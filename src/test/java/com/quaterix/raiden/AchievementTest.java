package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.prisavia.unlock.RecordStorage;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: an unlocked achievement's reward is claimed once on the achievement screen and saved. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
    @Test
    public void rewardIsClaimedOnceAndSaved() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.waitFor(1);
        Achievement.unlock(0);
        device.waitFor(3);
        device.tap(device.find("com.a.a.b.menu.ConfirmButtonListener"));
        device.waitFor(3);
        assertEquals(0, GameMain.stage);
        int crystals = GameState.getGold();
        device.tap(device.find("com.a.a.b.menu.CrystalRewardListener"));
        assertTrue(device.shows("获得钻石X200"));
        device.waitFor(1);
        assertEquals(crystals + 200, GameState.getGold());
        assertNull(device.find("com.a.a.b.menu.CrystalRewardListener"));
        RecordStorage.loadRecords();
        assertTrue(Achievement.get(0).isDone());
        assertEquals(crystals + 200, GameState.getGold());
        device.tap(device.find("com.a.a.b.menu.BackClickListener2"));
        device.waitFor(3);
        assertEquals(1, GameMain.stage);
    }
}
