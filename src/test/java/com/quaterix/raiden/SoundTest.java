/*
 * On the main menu, checks that the menu music plays. One tap of the sound toggle must set
 * GameState.soundMuted, stop that music and make loopEffect refuse with -1. A second tap must
 * clear the flag and start the music again.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: the main-menu sound button mutes music and effects, and a second tap plays the music again. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    @Test
    public void muteButtonTogglesSound() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.waitFor(1);
        assertTrue(Assets.getMusic("bgm_menu.ogg").b());
        device.tap(device.find("com.a.a.b.menu.SoundToggleListener"));
        device.waitFor(1);
        assertTrue(GameState.soundMuted);
        assertFalse(Assets.getMusic("bgm_menu.ogg").b());
        // A muted loop request is expected to return -1, so no effect loops while sound is off.
        assertEquals(-1, SoundManager.loopEffect("shield.ogg"));
        device.tap(device.find("com.a.a.b.menu.SoundToggleListener"));
        device.waitFor(1);
        assertFalse(GameState.soundMuted);
        assertTrue(Assets.getMusic("bgm_menu.ogg").b());
    }
}
