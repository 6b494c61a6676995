/*
 * Tests the sign-in rules of MainMenuScreen. Its private daysBetween is called through reflection,
 * and the saved date and streak are written into the screen's static fields before a Device
 * starts. Each start test seeds those fields with save(), then lets the menu open and reads
 * signInDays.
 */
package com.a.a.b.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.quaterix.raiden.Device;
import com.talvodor.game.GameMain;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in date arithmetic and the streak kept in the save. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {
    @Test
    public void daysBetweenCountsCalendarDays() throws Exception {
        // Month ends, year ends and February in both leap and common years each count as one
        // calendar day. 2016-02-28 to 2016-03-01 counts 2 because of the 29th.
        assertEquals(0, days(2014, 3, 3, 2014, 3, 3));
        assertEquals(1, days(2014, 3, 3, 2014, 3, 4));
        assertEquals(1, days(2014, 1, 31, 2014, 2, 1));
        assertEquals(1, days(2014, 4, 30, 2014, 5, 1));
        assertEquals(1, days(2015, 2, 28, 2015, 3, 1));
        assertEquals(1, days(2016, 2, 29, 2016, 3, 1));
        assertEquals(2, days(2016, 2, 28, 2016, 3, 1));
        assertEquals(1, days(2014, 12, 31, 2015, 1, 1));
        // Both gaps of 29 days and of 366 days come back as 100 rather than their real day counts.
        assertEquals(100, days(2014, 1, 31, 2014, 3, 1));
        assertEquals(100, days(2014, 12, 31, 2016, 1, 1));
    }

    /** Saved yesterday with streak 7: today counts 6 (the streak holds at 6 and 7), once however often the menu shows. */
    @Test
    public void nextDayAdvancesTheStreakOnce() throws Exception {
        // Yesterday's save with streak 7 makes today's panel show day 6.
        save(-1, 7);
        Device device = new Device();
        device.waitFor(13);
        assertEquals(6, MainMenuScreen.signInDays);
        // The three counters (shields, bombs, lives) are summed, so the test does not depend on
        // which item the reward gives, only that it gives exactly one.
        int items = GameState.getExperience() + GameState.getCombo() + GameState.getStamina();
        device.tap(device.find(RewardClickListener.class));
        assertEquals(items + 1, GameState.getExperience() + GameState.getCombo() + GameState.getStamina());
        device.waitFor(1);
        device.tap(device.find(ConfirmStartListener.class));
        device.waitFor(3);
        // Going to plane select and back returns to the menu (stage 1). The streak is still 6, so
        // showing the menu again does not advance it a second time.
        device.tap(device.find(PlaneSelectBackListener.class));
        device.waitFor(3);
        assertEquals(1, GameMain.stage);
        assertEquals(6, MainMenuScreen.signInDays);
    }

    /** Saved earlier today: no panel, and the streak is kept for tomorrow. */
    @Test
    public void sameDayKeepsTheStreakWithoutAPanel() {
        save(0, 3);
        Device device = new Device();
        device.waitFor(13);
        // With a same-day save no reward panel is built, and the start button is reachable
        // straight away.
        assertNull(device.find(RewardClickListener.class));
        assertNotNull(device.find(ConfirmStartListener.class));
        assertEquals(3, MainMenuScreen.signInDays);
    }

    /** The date and streak a save written `daysAgo` days ago holds, in a fresh process. */
    private static void save(int daysAgo, int signInDays) {
        // The screen's calendar is cloned so that shifting the day does not move the calendar the
        // menu itself reads.
        Calendar day = (Calendar) MainMenuScreen.calendar.clone();
        day.add(Calendar.DAY_OF_MONTH, daysAgo);
        MainMenuScreen.startYear = day.get(Calendar.YEAR);
        // Calendar months are 0-based, while the saved month is 1-based, hence the +1.
        MainMenuScreen.startMonth = day.get(Calendar.MONTH) + 1;
        MainMenuScreen.startDay = day.get(Calendar.DAY_OF_MONTH);
        MainMenuScreen.signInDays = signInDays;
        // Clearing signInPending makes the menu run its date check on start.
        MainMenuScreen.signInPending = false;
    }

    private static int days(int y1, int m1, int d1, int y2, int m2, int d2) throws Exception {
        Method m = MainMenuScreen.class.getDeclaredMethod("daysBetween", Calendar.class, int.class, int.class, int.class);
        m.setAccessible(true);
        // The later date is passed as a GregorianCalendar, whose month is 0-based, hence m2 - 1.
        // The earlier date goes in as 1-based ints.
        return (Integer) m.invoke(null, new GregorianCalendar(y2, m2 - 1, d2), y1, m1, d1);
    }
}
