/*
 * Runs two devices one after the other in the same process. The first waits out loading and claims
 * the sign-in reward. It checks that gold is 500 and that loli_db0 now exists, then quits. The
 * second starts only after gold has been spent back down, and it must show 500 again, which it can
 * only get by reading the save.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.talvodor.game.GameMain;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 25: the crystals of a sign-in claim are saved to loli_db0 and read back by the next run. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    @Test
    public void signInCrystalsSurviveARestart() throws Exception {
        Device first = new Device();
        first.waitFor(14);
        File save = new File(first.activity.getFilesDir(), "loli_db0");
        assertFalse(save.exists());
        first.tap(first.find("com.a.a.b.menu.RewardClickListener"));
        first.waitFor(1);
        assertEquals(500, GameState.getGold());
        assertTrue(save.exists());
        first.quit();

        // Static state outlives the first device in this process, so the 500 is spent to clear it
        // before the second run loads.
        GameState.spendGold(500); // what a new process would hold before loading
        Device second = new Device();
        second.waitFor(14);
        assertEquals(1, GameMain.stage);
        assertEquals(500, GameState.getGold());
    }
}
