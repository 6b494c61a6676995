/*
 * Runs frames from a fresh device and checks that the stage is -1 after one second of loading and
 * 1 after thirteen. By then the main menu instance and the hero must both exist.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.a.a.b.menu.MainMenuScreen;
import com.game.core.ui.menu.fight.EffectManager;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the loading screen runs, then the main menu shows with the hero built. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void loadingEndsOnTheMainMenu() {
        Device device = new Device();
        device.waitFor(1);
        // One second in, loading is still running, and the stage reads -1.
        assertEquals(-1, GameMain.stage);
        device.waitFor(12);
        assertEquals(1, GameMain.stage);
        assertNotNull(MainMenuScreen.instance);
        assertNotNull(EffectManager.getHero());
    }
}
