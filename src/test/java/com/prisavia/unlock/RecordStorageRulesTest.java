/*
 * Round-trips the save file loli_db0 through RecordStorage.saveRecords and loadRecords. The first
 * test changes game state, sign-in data and flags, then saves. It then changes them again, along
 * with an achievement, an upgrade level and a purchase flag, and loads. Every value must come back
 * as saved, and the start month and day are taken from MainMenuScreen.calendar. The second test
 * shows that loading with no file changes nothing and creates none. It also cuts the file to the
 * length of GameState.writeState's output. Loading that cut file restores gold but keeps the later
 * upgrade level-up, because the rest of the file cannot be read.
 */
package com.prisavia.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.Upgrade;
import com.a.a.b.menu.ChoiceScreen;
import com.a.a.b.menu.MainMenuScreen;
import com.quaterix.raiden.Device;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The save file loli_db0 holds game state, achievements, upgrades and purchases, read back in the order written. */
@RunWith(RobolectricTestRunner.class)
public class RecordStorageRulesTest {
    /**
     * Each test gets its own Device, so the activity is started per test and the save path points
     * into that activity's files directory.
     */
    private final Device device = new Device();
    private final File save = new File(device.activity.getFilesDir(), "loli_db0");

    @Test
    public void everySectionReadsBackAsSaved() {
        device.waitFor(14);
        // Expected values are taken before the changes: gold after adding 1234 and round after one
        // nextRound; last is the highest achievement index.
        int last = Achievement.count() - 1, gold = GameState.getGold() + 1234, round = GameState.getRound() + 1;
        int level = Upgrade.upgrades[5].getLevel();
        GameState.addGold(1234);
        GameState.nextRound();
        GameState.setLevel(2);
        GameState.setAchieved(19, true);
        ChoiceScreen.shownFlags[3] = false;
        MainMenuScreen.signInDays = 3;
        // The snapshot taken here is what loadRecords must bring back.
        RecordStorage.saveRecords();

        // Spending the full expected gold and resetting the round make sure the later asserts can
        // only pass through the load.
        GameState.spendGold(gold);
        GameState.resetRound();
        GameState.setLevel(0);
        GameState.setAchieved(19, false);
        ChoiceScreen.shownFlags[3] = true;
        MainMenuScreen.signInDays = 0;
        // startMonth is zeroed so the assert can tell that loading sets it again.
        MainMenuScreen.startMonth = 0;
        // These three changes happen only after the save, so the load must undo them: the last
        // achievement locked again, upgrade 5 back to its level, purchased[15] false.
        Achievement.get(last).markUnlocked();
        Upgrade.upgrades[5].levelUp();
        UnlockManager.purchased[15] = true;
        RecordStorage.loadRecords();

        assertEquals(gold, GameState.getGold());
        assertEquals(round, GameState.getRound());
        assertEquals(2, GameState.getLevel());
        assertTrue(GameState.isAchieved(19));
        assertFalse(ChoiceScreen.shownFlags[3]);
        assertEquals(3, MainMenuScreen.signInDays);
        // Calendar.MONTH counts from zero, so startMonth is expected one higher, e.g. 0 for
        // January gives 1.
        assertEquals(MainMenuScreen.calendar.get(Calendar.MONTH) + 1, MainMenuScreen.startMonth);
        assertEquals(MainMenuScreen.calendar.get(Calendar.DAY_OF_MONTH), MainMenuScreen.startDay);
        assertFalse(Achievement.get(last).isUnlocked());
        assertEquals(level, Upgrade.upgrades[5].getLevel());
        assertFalse(UnlockManager.purchased[15]);
    }

    @Test
    public void aCutFileKeepsWhatItCannotReadAndAMissingOneKeepsAll() throws Exception {
        device.waitFor(14);
        // No save exists yet, so the load below has nothing to read.
        assertFalse(save.exists());
        int gold = GameState.getGold() + 300, level = Upgrade.upgrades[0].getLevel() + 1;
        GameState.addGold(300);
        // With no file, loading must leave the extra 300 gold in place and must not create the
        // file.
        RecordStorage.loadRecords();
        assertEquals(gold, GameState.getGold());
        assertFalse(save.exists());

        RecordStorage.saveRecords();
        ByteArrayOutputStream state = new ByteArrayOutputStream();
        GameState.writeState(new DataOutputStream(state));
        // The file is cut to the byte count writeState gives for the current state. The test
        // relies on that state being the file's leading section, so everything after it is lost.
        try (RandomAccessFile file = new RandomAccessFile(save, "rw")) {
            file.setLength(state.size());
        }
        // Gold drops and upgrade 0 rises after the save. Loading the cut file must restore gold
        // but keep the new upgrade level.
        GameState.spendGold(gold);
        Upgrade.upgrades[0].levelUp();
        RecordStorage.loadRecords();
        assertEquals(gold, GameState.getGold());
        assertEquals(level, Upgrade.upgrades[0].getLevel());
    }
}
