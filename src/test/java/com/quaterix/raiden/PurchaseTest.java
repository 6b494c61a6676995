/*
 * From the plane choice screen, tries the supreme pack through each pay SDK named in
 * GameMain.unit. Each try must show the failure notice with code 7 and leave gold, combo,
 * experience and stamina as they were. Then, on the uni path with Utils.paid set for one purchase,
 * the pack must add exactly 150000 gold, 15 combo, 15 experience and 3 stamina.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.talvodor.game.GameMain;
import com.unicom.dcLoader.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the supreme pack bought through each pay SDK comes back unpaid and grants nothing; a paid answer grants it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Test
    public void buySupremePackThroughEachSdk() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.waitFor(1);
        device.tap(device.find("com.a.a.b.menu.ConfirmStartListener"));
        device.waitFor(3);
        assertEquals(2, GameMain.stage);
        String items = items();

        for (String unit : new String[] {"uni", "mm", "he", "egame", "iapppay"}) {
            GameMain.unit = unit;
            buy(device);
            assertTrue(unit, device.shows("购买失败！7"));
            // The snapshot string compares all four values at once, and the unit name labels which
            // SDK broke the rule.
            assertEquals(unit, items, items());
            // Two seconds of frames pass before the next unit's purchase starts.
            device.waitFor(2);
        }

        GameMain.unit = "uni";
        Utils.paid = true;
        buy(device);
        Utils.paid = false;
        assertTrue(device.shows("获得至尊礼包！"));
        // Taking the grant away from the new totals must give back the snapshot from before any
        // purchase.
        assertEquals((GameState.getGold() - 150000) + " " + (GameState.getCombo() - 15) + " "
                + (GameState.getExperience() - 15) + " " + (GameState.getStamina() - 3), items);
    }

    /** Taps the rich badge, then yes on the award dialog (buy 7), and runs a few frames for the answer. */
    private static void buy(Device device) throws Exception {
        device.tap(device.find("com.a.a.b.actions.ResumeClickListener"));
        device.waitFor(1);
        device.tap(device.find("com.a.a.b.actions.StartLevelClickListener"));
        device.waitFor(0.1);
    }

    /**
     * Joins gold, combo, experience and stamina with spaces, in the order that the rebuilt string
     * in the test repeats.
     */
    private static String items() {
        return GameState.getGold() + " " + GameState.getCombo() + " " + GameState.getExperience() + " " + GameState.getStamina();
    }
}
