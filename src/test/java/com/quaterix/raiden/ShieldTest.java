/*
 * Enters a battle with no shields in stock. The shield button must open the supply offer, and
 * declining it must close the overlay without adding a shield. The test then sets two shields and
 * waits until at least three actors are in the getCrystals group. One tap must then spend a
 * shield, empty that group and within 3 s add at least one gold for each actor counted.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.EffectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the HUD shield button opens the shield supply with none in stock; with stock it spends one and turns enemy bullets into crystals. */
@RunWith(RobolectricTestRunner.class)
public class ShieldTest {
    private static final String FIGHT = "com.game.core.ui.menu.fight.";

    @Test
    public void shieldButton() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.toBattle();
        device.tap(240, 400); // closes the round-1 tip
        device.waitFor(1);

        device.tap(device.find(FIGHT + "ShieldButtonListener"));
        assertTrue(EffectManager.isVisible());
        assertNotNull(device.find(FIGHT + "SupplyYesListener"));
        device.waitFor(0.5);
        device.tap(device.find(FIGHT + "SupplyNoListener"));
        assertFalse(EffectManager.isVisible());
        assertEquals(0, GameState.getExperience());

        GameState.setExperience(2); // two shields picked up
        // Polls up to 20 s in 0.1 s steps until getCrystals().C().c reaches 3.
        for (int i = 0; i < 200 && EffectManager.getCrystals().C().c < 3; i++) device.waitFor(0.1);
        // The counts are taken just before the tap, since more may have appeared while polling.
        int shields = GameState.getExperience(), bullets = EffectManager.getCrystals().C().c, gold = GameState.getGold();
        device.tap(device.find(FIGHT + "ShieldButtonListener"));
        assertEquals(shields - 1, GameState.getExperience());
        assertEquals(0, EffectManager.getCrystals().C().c);
        device.waitFor(3);
        // A lower bound, because kills and pickups during the 3 s can add more gold than the
        // cleared group alone.
        assertTrue(GameState.getGold() >= gold + bullets);
    }
}
