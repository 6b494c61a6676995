/*
 * Plays round 1 with the lessons and the level-end tip already met, and with 10 shields so the
 * plane survives. Gold must rise soon after the first kill. Once the boss is down, the test drags
 * the plane onto each goods item of kind 1 until the upgrade level reaches 1. The game must then
 * reach stage 8 with more shields, bombs and gold than before the bonus rush.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.logic.sprite.goods.BonusStage;
import com.game.shooter.logic.sprite.plane.BossEnemy;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.talvodor.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: kills drop crystals that fly to the plane, the boss's fire item raises the fire level, the bonus rush brings goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    @Test
    public void crystalsFireItemAndBonusRush() throws Exception {
        GameState.setAchieved(9, true); // the level-end tip was seen before
        Device device = new Device();
        device.toMenu();
        Device.lessonsMet();
        device.toBattle();
        device.tap(240, 400); // closes the round-1 tip
        GameState.setExperience(10); // shields in stock keep the plane alive through the boss
        int gold = GameState.getGold();

        // Polls for up to 30 s for the first kill, then gives the dropped crystals 3 s to reach
        // the plane.
        for (int i = 0; i < 30 && GameState.getKills() == 0; i++) device.waitFor(1);
        device.waitFor(3);
        assertTrue(GameState.getGold() > gold);

        for (int i = 0; i < 20 && GameState.getBoss() == null; i++) device.waitFor(1);
        BossEnemy boss = GameState.getBoss();
        // Polls for up to 60 s while the plane's own fire brings the boss's health to 0.
        for (int i = 0; i < 60 && boss.getHealth() > 0; i++) device.waitFor(1);
        assertEquals(0, GameState.getUpgradeLevel());
        PlayerPlane hero = EffectManager.getHero();
        for (int i = 0; i < 40 && GameState.getUpgradeLevel() == 0; i++) {
            Actor item = item(StageManager.getScreenStage(RenderLayer.SPRITE));
            // The drag starts at (240, 400) and moves by the hero-to-item offset. The horizontal
            // part is scaled by 480/680 and the vertical part is not; an item 340 units right of
            // the hero gives a 240-pixel drag.
            if (item != null) device.drag(240, 400, 240 + (item.t() - hero.t()) * 480 / 680, 400 + item.u() - hero.u());
            device.waitFor(0.2);
        }
        assertEquals(1, GameState.getUpgradeLevel());

        int shields = GameState.getExperience(), bombs = GameState.getCombo();
        gold = GameState.getGold();
        // Polls for up to 40 s while the game stays in battle, through the bonus rush.
        for (int i = 0; i < 40 && GameMain.stage == 7; i++) device.waitFor(1);
        assertEquals(8, GameMain.stage);
        assertTrue(GameState.getExperience() > shields && GameState.getCombo() > bombs && GameState.getGold() > gold);
    }

    /** The fire item (goods kind 1) on the screen, or null. */
    private static Actor item(Actor actor) {
        if (actor instanceof BonusStage && ((BonusStage) actor).getKind() == 1) return actor;
        Actor found = null;
        // The found == null check skips the remaining children once one has matched, so the first
        // match in depth-first order is kept.
        if (actor instanceof Group) for (Object child : ((Group) actor).C()) if (found == null) found = item((Actor) child);
        return found;
    }
}
