/*
 * Walks the plane choice from the main menu. A rightward drag turns the wheel to plane index 3,
 * whose strengthen tap tries a purchase. That purchase answers unpaid while Utils.paid is false
 * and succeeds for the one tap with the flag set. Between those taps it checks
 * UnlockManager.purchased[1], the shown flag of slot 3 and the refusal to enter a level with the
 * locked plane. A final tap must reach stage 3 with the level at 3.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.a.a.b.menu.ChoiceScreen;
import com.a.a.b.menu.PlaneSelectScreen;
import com.prisavia.unlock.UnlockManager;
import com.talvodor.game.GameMain;
import com.unicom.dcLoader.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the plane wheel turns and snaps; plane 4 stays locked while its purchase answers unpaid and opens once paid. */
@RunWith(RobolectricTestRunner.class)
public class PlaneSelectTest {
    @Test
    public void wheelPicksAPlaneAndPlane4OpensOnlyOncePaid() throws Exception {
        GameState.nextRound();
        Device device = new Device();
        device.toMenu();
        device.tap(device.find("com.a.a.b.menu.ConfirmStartListener"));
        device.waitFor(3);
        device.drag(240, 520, 330, 520);
        device.waitFor(0.5);
        assertEquals(3, PlaneSelectScreen.focusedIndex);
        device.tap(device.find("com.a.a.b.menu.StrengthenClickListener"));
        device.waitFor(0.3);
        // The unpaid answer shows the failure notice with code 1 and leaves the purchase record
        // and the slot's flag as they were.
        assertTrue(device.shows("购买失败！1"));
        assertFalse(UnlockManager.purchased[1]);
        assertTrue(ChoiceScreen.shownFlags[3]);
        device.tap(device.find("com.a.a.b.menu.EnterLevelListener"));
        assertTrue(device.shows("该飞机尚未解锁！！！"));
        // Dragging the other way snaps the wheel back to index 0, and the level stays 0 because no
        // plane was entered.
        device.drag(240, 520, 150, 520);
        device.waitFor(0.5);
        assertEquals(0, PlaneSelectScreen.selectedIndex);
        assertEquals(0, GameState.getLevel());
        device.drag(240, 520, 330, 520);
        device.waitFor(0.5);
        // The flag is raised only around this one tap, so later purchases in the same process
        // answer unpaid again.
        Utils.paid = true;
        device.tap(device.find("com.a.a.b.menu.StrengthenClickListener"));
        Utils.paid = false;
        device.waitFor(1);
        assertTrue(device.shows("成功获得装甲核心！"));
        assertTrue(UnlockManager.purchased[1]);
        assertFalse(ChoiceScreen.shownFlags[3]);
        device.tap(240, 400);
        device.waitFor(3);
        assertEquals(3, GameMain.stage);
        assertEquals(3, GameState.getLevel());
    }
}
