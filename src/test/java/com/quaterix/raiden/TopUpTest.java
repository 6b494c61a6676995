/*
 * Enters a battle after the lessons are met, with no shields. Three buy points are tried in turn:
 * the pack offered when the boss bar fills, the shield supply and the pause menu's gift. Each must
 * show the failure notice with its code (6, 3, 6), leave experience, combo, stamina and gold
 * unchanged, and close its overlay within 3.5 s so play goes on.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.EffectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: buying in battle (the pack offered when the boss comes, the shield supply, the pause menu's gift) answers unpaid, grants nothing, and play goes on. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {
    private static final String FIGHT = "com.game.core.ui.menu.fight.";

    @Test
    public void suppliesAnswerUnpaid() throws Exception {
        Device device = new Device();
        device.toMenu();
        Device.lessonsMet();
        device.toBattle();
        device.tap(240, 400); // closes the round-1 tip
        // Polls in 0.5 s steps, for up to 30 s, until the overlay shows, which happens when the
        // boss bar fills and no shield is in stock.
        for (int i = 0; i < 60 && !EffectManager.isVisible(); i++) device.waitFor(0.5); // the boss bar fills, no shields: the pack
        device.waitFor(0.5);
        String items = items();
        device.tap(device.find(FIGHT + "OfferYesListener"));
        device.waitFor(0.1);
        assertTrue(device.shows("购买失败！6"));
        assertEquals(items, items());
        device.waitFor(3.5);
        assertFalse(EffectManager.isVisible());

        items = items();
        device.tap(device.find(FIGHT + "ShieldButtonListener"));
        device.waitFor(0.5);
        device.tap(device.find(FIGHT + "SupplyYesListener"));
        device.waitFor(0.1);
        assertTrue(device.shows("购买失败！3"));
        assertEquals(items, items());
        device.waitFor(3.5);
        assertFalse(EffectManager.isVisible());

        device.tap(device.find(FIGHT + "PauseClickListener"));
        device.waitFor(0.5);
        device.tap(device.find(FIGHT + "PauseGiftListener")); // the pause menu's gift
        device.waitFor(0.5);
        // Opening the gift dialog alone must not show the failure notice, so the notice that
        // follows comes from the yes tap.
        assertFalse(device.shows("购买失败！6"));
        items = items();
        device.tap(device.find(FIGHT + "AwardYesListener"));
        device.waitFor(0.1);
        assertTrue(device.shows("购买失败！6"));
        assertEquals(items, items());
        device.waitFor(3.5);
        assertFalse(EffectManager.isVisible());
    }

    /**
     * Joins experience, combo, stamina and gold, so one string compares all four before and after
     * each purchase.
     */
    private static String items() {
        return GameState.getExperience() + " " + GameState.getCombo() + " " + GameState.getStamina() + " " + GameState.getGold();
    }
}
