/*
 * Drives the game to the main menu under Robolectric and checks UnlockManager's purchase rules. It
 * checks two table entries first. With Utils.paid unset, buys fail, show a notice and leave gold,
 * combo, experience and stamina untouched. With it set, each index adds a fixed amount to those
 * four counters. The test also checks a repeat buy of index 0 and what indexes 14 and 15 pass to
 * GameMain.platform. items() turns the four counters, plus offsets, into one string, so a
 * before/after check is a single assert.
 */
package com.prisavia.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.a.a.b.menu.IntCallback;
import com.quaterix.raiden.Device;
import com.talvodor.game.GameMain;
import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase rules: the unit's table, failures grant nothing, each paid index grants its items once. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {
    @Test
    public void grantsAndFailures() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.waitFor(1);
        assertEquals("2000", UnlockManager.prices[15]);
        assertEquals("001", UnlockManager.productIds[0]);

        // Utils.paid is still false here, so indexes 5, 7 and 0 must each fail, show their notice
        // with the index appended, and leave all four counters as they were.
        for (int i : new int[] {5, 7, 0}) {
            String before = items(0, 0, 0, 0);
            UnlockManager.buy(i);
            device.waitFor(0.2);
            assertTrue(device.shows("购买失败！" + i));
            assertEquals(before, items(0, 0, 0, 0));
        }
        // The extra second lets the index-0 failure notice appear, and purchased[0] must stay
        // false after a failed buy.
        device.waitFor(1);
        assertTrue(device.shows("终极功能解锁失败！"));
        assertFalse(UnlockManager.purchased[0]);

        UnlockManager.currentStage = 14;
        Utils.paid = true;
        // Each row is {index, gold, combo, experience, stamina added}; for example {6, 50000, 10,
        // 10, 1} means buying 6 must add 50000 gold, 10 combo, 10 experience and 1 stamina.
        int[][] grants = {{2, 0, 5, 0, 0}, {3, 0, 0, 5, 0}, {5, 10000, 0, 0, 0}, {6, 50000, 10, 10, 1},
                {7, 150000, 15, 15, 3}, {0, 1000, 1, 1, 0}};
        for (int[] g : grants) {
            // The expected string is built before buy() runs, so the offsets apply to the counters
            // as they stand just before the purchase.
            String expected = items(g[1], g[2], g[3], g[4]);
            UnlockManager.buy(g[0]);
            device.waitFor(0.2);
            assertEquals("buy " + g[0], expected, items(0, 0, 0, 0));
        }
        Utils.paid = false;
        assertTrue(UnlockManager.purchased[0]);
        // purchased[0] is now true, and buy(0) with Utils.paid false must still add 1000 gold, 1
        // combo and 1 experience.
        String owned = items(1000, 1, 1, 0);
        UnlockManager.buy(0);
        assertEquals(owned, items(0, 0, 0, 0));

        IntCallback platform = GameMain.platform;
        List<Integer> charged = new ArrayList<Integer>();
        // The recorder stands in for the platform callback so the two buys only collect their
        // arguments; the original is put back before the assert.
        GameMain.platform = charged::add;
        UnlockManager.buy(14);
        UnlockManager.buy(15);
        GameMain.platform = platform;
        assertEquals(Arrays.asList(6, 6), charged);
    }

    /**
     * Returns current gold, combo, experience and stamina, each plus its offset, separated by
     * spaces; with all offsets zero it is a plain snapshot.
     */
    private static String items(int gold, int combo, int experience, int stamina) {
        return (GameState.getGold() + gold) + " " + (GameState.getCombo() + combo) + " "
                + (GameState.getExperience() + experience) + " " + (GameState.getStamina() + stamina);
    }
}
