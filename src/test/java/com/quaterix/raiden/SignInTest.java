/*
 * Waits out loading for a new player with no save file, then claims the sign-in reward. Gold must
 * become 500 and the reward notice must show. The test also expects loli_db0 to exist afterwards
 * with some content.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: a new player's first sign-in gives 500 crystals, shows the notice and saves the record. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void claimGivesTheDaysRewardAndSaves() throws Exception {
        Device device = new Device();
        device.waitFor(13);
        File save = new File(device.activity.getFilesDir(), "loli_db0");
        // The save file is created only by the claim, so it must be absent beforehand.
        assertFalse(save.exists());
        device.tap(device.find("com.a.a.b.menu.RewardClickListener"));
        device.waitFor(0.3);
        assertEquals(500, GameState.getGold());
        assertTrue(device.shows("恭喜你获得500钻石！"));
        assertTrue(save.length() > 0);
    }
}
