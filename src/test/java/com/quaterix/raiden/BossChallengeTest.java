/*
 * Starts from the main menu with achievement 3 unlocked and ability 1 at level 1, and opens
 * chapter select (stage 4). It raises LevelSelectScreen.level to 2 and shows the difficulties. A
 * tap on a locked difficulty must neither change the stage nor tint its pixel. The next difficulty
 * leads on to battle: mode 1, difficulty 2, key "1_2". The boss is killed outright and every
 * shield offer is declined until the game is back at stage 4, with ability 1 at level 2. After
 * nextRound, the pack offer's decline must show the notice and leave the difficulty button on
 * screen.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.a.a.b.menu.LevelSelectScreen;
import com.badlogic.gdx.graphics.Java2DGL;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.ui.menu.fight.Level;
import com.game.shooter.logic.sprite.plane.BossEnemy;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: after the campaign, boss 2 at the second difficulty (open once the first is cleared) is fought and cleared; declining the pack leaves the boss select open. */
@RunWith(RobolectricTestRunner.class)
public class BossChallengeTest {
    @Test
    public void bossAndDifficultyAreFoughtAndTheClearRecorded() throws Exception {
        Device device = new Device();
        device.toMenu();
        device.waitFor(1);
        Achievement.unlock(3);
        // Ability 1 starts at level 1, and the clear is expected to raise it to 2.
        GameState.setAbilityLevel(1, 1);
        device.tap(device.find("com.a.a.b.menu.ChapterSelectListener"));
        device.waitFor(4);
        assertEquals(4, GameMain.stage);
        device.tap(device.find("com.a.a.b.menu.IncreaseLevelListener"));
        device.waitFor(1);
        assertEquals(2, LevelSelectScreen.level);
        device.tap(device.find("com.a.a.b.menu.ShowDifficultiesListener"));
        device.waitFor(1);
        // The pixel is sampled before the tap, so any change the tap causes shows up in the
        // compare.
        int locked = Java2DGL.image().getRGB(200, 595);
        device.tap(200, 595); // hard3, still locked
        device.waitFor(2);
        assertEquals(4, GameMain.stage);
        assertEquals(locked, Java2DGL.image().getRGB(200, 595)); // keeps its locked shade, no press tint
        device.tap(200, 508); // hard2
        device.waitFor(3);
        assertEquals(2, GameMain.stage);
        device.tap(device.find("com.a.a.b.menu.EnterLevelListener"));
        device.waitFor(8);
        assertEquals(7, GameMain.stage);
        assertEquals(1, Level.getMode());
        assertEquals(2, GameState.getDifficulty());
        assertEquals("1_2", Level.getLevelKey());
        device.waitFor(10);
        BossEnemy boss = GameState.getBoss();
        // Damage equal to the boss's remaining health ends the fight without shooting.
        boss.takeDamage(boss.getHealth());
        // Without shields, the boss comes with a shield offer; the player declines it.
        for (int s = 0; s < 20 && GameMain.stage == 7; s++) {
            Actor offer = device.find("com.game.core.ui.menu.fight.OfferNoListener");
            if (offer != null) device.tap(offer);
            device.waitFor(1);
        }
        assertEquals(4, GameMain.stage);
        // The raised level records that this difficulty was cleared.
        assertEquals(2, GameState.getAbilityLevel(1));

        GameState.nextRound(); // from round 2 on, the pack comes before a boss fight; the player declines it
        device.tap(device.find("com.a.a.b.menu.ShowDifficultiesListener"));
        device.waitFor(1);
        // The decline shows the notice, and the asserts below check that the boss select stays
        // open.
        device.tap(device.find("com.a.a.b.actions.ExitToMenuClickListener"));
        assertTrue(device.shows("未解锁！可继续使用雷霆1号"));
        device.waitFor(2);
        assertEquals(4, GameMain.stage);
        assertNotNull(device.find("com.a.a.b.menu.ShowDifficultiesListener"));
    }
}
