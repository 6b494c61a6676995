/*
 * Walks a fresh install through round 1's tutorial tips, the boss kill, the result screen and the
 * strengthen screen, then into round 2. At each step it checks the shown text, the EffectManager
 * overlay, GameState flags and counts, and GameMain.stage. All of this state is static and each
 * step builds on the one before, so the order is fixed. Every poll loop is capped, so a step that
 * never comes fails at the next assertion instead of hanging.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.a.a.b.actions.Upgrade;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.logic.sprite.plane.BossEnemy;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 24: a new user's round 1 tips, the level's shield and bomb lessons, and the strengthen lesson after the result screen. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Test
    public void newUserMeetsTheLessons() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.toBattle();
        assertTrue(device.shows("队长，飞机中央是动力系统"));
        assertTrue(EffectManager.isVisible());
        // (240, 400) is the middle of the 480x800 screen; the tap closes the first tip and records
        // achievement 3.
        device.tap(240, 400);
        assertTrue(GameState.isAchieved(3));
        assertFalse(EffectManager.isVisible());

        // round 1's script: lesson 4 gives a shield and points at the shield button, then lesson 5 a bomb and the bomb button
        for (int i = 0; i < 60 && !device.shows("点击右下图标，释放中子护盾。"); i++) device.waitFor(0.5);
        assertTrue(device.shows("点击右下图标，释放中子护盾。"));
        // The lesson hands out exactly one shield; tapping 74 px above the bottom edge on the
        // right spends it and closes the overlay.
        assertEquals(1, GameState.getExperience());
        device.tap(439, 800 - 74);
        assertEquals(0, GameState.getExperience());
        assertFalse(EffectManager.isVisible());
        // Read before the bomb lesson, so the check for one extra bomb holds whatever the stock
        // was.
        int bombs = GameState.getCombo();
        for (int i = 0; i < 60 && !device.shows("点击左下图标，释放装甲风暴"); i++) device.waitFor(0.5);
        assertTrue(device.shows("点击左下图标，释放装甲风暴"));
        assertEquals(bombs + 1, GameState.getCombo());
        device.tap(41, 800 - 74);
        assertEquals(bombs, GameState.getCombo());
        assertFalse(EffectManager.isVisible());

        GameState.gainExperience(); // a shield in stock, so the boss brings no top-up offer
        for (int i = 0; i < 20 && GameState.getBoss() == null; i++) device.waitFor(1);
        BossEnemy boss = GameState.getBoss();
        // Damage equal to the boss's current health ends it in one call.
        boss.takeDamage(boss.getHealth());
        for (int i = 0; i < 15 && !EffectManager.isVisible(); i++) device.waitFor(1);
        device.waitFor(1);
        assertTrue(device.shows("我们的愤怒让超级昆虫尝到了"));
        device.tap(240, 400);
        // Up to 150 polls of 0.2 s, 30 s in all, for the result screen, stage 8.
        for (int i = 0; i < 150 && GameMain.stage != 8; i++) device.waitFor(0.2);
        assertEquals(8, GameMain.stage);
        assertTrue(device.shows("雷霆二号已研发成功！"));
        assertTrue(GameState.isAchieved(6) && GameState.isAchieved(7));

        // Taken before buying, so the drop can be checked against getValue(0) of the second
        // upgrade.
        int crystals = GameState.getGold();
        device.waitFor(2);
        device.tap(100, 800 - 46); // the strengthen hint
        device.waitFor(3);
        // The hint opens the strengthen screen, stage 6, and records achievement 8.
        assertEquals(6, GameMain.stage);
        assertTrue(GameState.isAchieved(8));
        device.tap(388, 291); // the star of the second upgrade
        device.waitFor(1);
        assertEquals(1, Upgrade.upgrades[1].getLevel());
        assertEquals(crystals - Upgrade.upgrades[1].getValue(0), GameState.getGold());
        device.tap(80, 800 - 44); // back
        device.waitFor(3);
        assertEquals(8, GameMain.stage);
        assertTrue(GameState.isAchieved(12));
        device.tap(device.find("com.a.a.b.menu.ContinueListener")); // continue: round 2 starts at the plane choice
        device.waitFor(3);
        assertEquals(2, GameMain.stage);
        assertEquals(2, GameState.getCycle());
    }
}
