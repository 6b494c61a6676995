/*
 * Plays round 1 with the lessons already met, then checks the HUD bomb button. With no bombs, the
 * button opens the supply offer, and declining hides it again. The test then gives the plane 5
 * shields and 2 bombs and moves it to the left edge. It waits until C().c of the back effects
 * reaches 3 and taps the button again. One bomb must be spent and three Bomber planes must appear.
 * Within 7 s the bombing must end with at least three kills.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.logic.sprite.plane.Bomber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the HUD bomb button opens the bomb supply with none in stock; with stock it spends one and the bombers bring down the enemies. */
@RunWith(RobolectricTestRunner.class)
public class BombTest {
    private static final String FIGHT = "com.game.core.ui.menu.fight.";

    @Test
    public void bombButton() throws Exception {
        Device device = new Device();
        device.toMenu();
        Device.lessonsMet();
        device.toBattle();
        device.tap(240, 400); // closes the round-1 tip
        device.waitFor(1);

        // No bombs are in stock yet, so this tap must open the supply offer and not drop a bomb.
        device.tap(device.find(FIGHT + "SuperButtonListener"));
        assertTrue(EffectManager.isVisible());
        assertNotNull(device.find(FIGHT + "SupplyYesListener"));
        device.waitFor(0.5);
        device.tap(device.find(FIGHT + "SupplyNoListener"));
        assertFalse(EffectManager.isVisible());

        GameState.setExperience(5); // shields keep the plane alive while it stands aside
        GameState.setCombo(2); // two bombs picked up
        device.drag(240, 600, 0, 600); // out of the enemies' way, so its own bullets miss them
        // Polls in 0.1-s steps, giving up after 60, until C().c of the back effects reaches 3.
        for (int i = 0; i < 60 && EffectManager.getBackEffects().C().c < 3; i++) device.waitFor(0.1);
        device.tap(device.find(FIGHT + "SuperButtonListener"));
        assertEquals(1, GameState.getCombo());
        assertTrue(Bomber.isBoomActive());
        int bombers = 0;
        // Only Bomber instances among the front effects' C() are counted; other entries are
        // ignored.
        for (Object plane : EffectManager.getFrontEffects().C()) if (plane instanceof Bomber) bombers++;
        assertEquals(3, bombers);
        device.waitFor(7);
        assertFalse(Bomber.isBoomActive());
        // The kills are counted after the plane has been moved out of the enemies' way, so the
        // bombing has to account for them.
        assertTrue(GameState.getKills() >= 3);
    }
}
