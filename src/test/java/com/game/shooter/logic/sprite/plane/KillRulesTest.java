/*
 * Enters round 1, places enemies from the spawn pool by hand and kills them. It checks kills,
 * score and the goods each kill drops, then collects crystal goods directly and checks the gold
 * they pay. Crystal kinds 6, 7 and 8 pay 1, 2 and 3, raised by row 0's conversion percent, and the
 * fraction is carried between pickups.
 */
package com.game.shooter.logic.sprite.plane;

import static org.junit.Assert.assertEquals;

import com.a.a.b.a.actor.GameActor;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.Upgrade;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.logic.sprite.goods.BonusStage;
import com.game.shooter.logic.sprite.goods.GoodsType;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.quaterix.raiden.Device;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Score, kills and crystals: a kill scores its points and drops its crystals and item; crystals pay with the conversion bonus. */
@RunWith(RobolectricTestRunner.class)
public class KillRulesTest {
    @Test
    public void killsScoreTheirPointsAndDropTheirCrystals() throws Exception {
        Device device = new Device();
        device.toMenu();
        Device.lessonsMet();
        device.toBattle();
        device.tap(240, 400); // closes the round-1 tip
        device.waitFor(3);
        PlayerPlane hero = EffectManager.getHero();
        hero.handleMove(-1000, 0); // aside, so its bullets leave the level's own enemies alone

        int kills = GameState.getKills(), score = GameState.getScore();
        Monster soldier = enemy(PlaneType.SOLDIER, 2); // 400 hp, 200 points, 3 crystals, item 0
        // One point short of its 400 hp the soldier lives and the kill count is unchanged. The
        // last point kills it.
        soldier.takeDamage(399);
        assertEquals(kills, GameState.getKills());
        soldier.takeDamage(1);
        assertEquals(kills + 1, GameState.getKills());
        assertEquals(score + 200, GameState.getScore());
        // The soldier drops one item of kind 0 and three crystals of kind 6.
        assertEquals("[1, 0, 0, 0, 0, 0, 3, 0, 0]", goods());
        device.waitFor(2);

        int gold = GameState.getGold();
        BossEnemy boss = (BossEnemy) enemy(PlaneType.BOSS, 6); // 5000 points, 48 crystals, item 1
        boss.takeDamage(boss.getHealth());
        // The boss's points arrive after a delay, so the test polls in 0.1 s steps, for at most 10
        // s, until the score moves.
        for (int i = 0; i < 100 && GameState.getScore() == score + 200; i++) device.waitFor(0.1);
        assertEquals(score + 5200, GameState.getScore());
        // The boss drops one item of kind 1 plus 24, 6 and 4 crystals of kinds 6, 7 and 8.
        assertEquals("[0, 1, 0, 0, 0, 0, 24, 6, 4]", goods());
        device.waitFor(3);
        assertEquals(gold + 48, GameState.getGold()); // 24 + 2*6 + 3*4

        Upgrade.upgrades[0].levelUp(); // crystal conversion +20 %
        gold = GameState.getGold();
        for (int kind = 6; kind <= 8; kind++) hero.collidesWith(good(kind));
        // The base is 6, and 20 % of 6 is 1.2, so 7 is paid and 0.2 is carried.
        assertEquals(gold + 7, GameState.getGold()); // 1 + 2 + 3 + 20 % of 6, with 20 hundredths carried
        for (int i = 0; i < 4; i++) hero.collidesWith(good(6));
        // Four kind-6 crystals pay 4 plus 0.8, and with the carried 0.2 that gives a whole extra
        // crystal.
        assertEquals(gold + 7 + 4 + 1, GameState.getGold()); // the carried hundredths make a whole crystal
    }

    /** An enemy of the level's table placed on the field, as Level.updateLevel spawns one. */
    static Monster enemy(PlaneType type, int kind) {
        // Taken from the pool, given its kind, placed at (340, 300) and added to the field through
        // addPickup.
        Monster plane = (Monster) GameActor.obtain(type);
        plane.setKind(kind);
        plane.c(340, 300);
        EffectManager.addPickup(plane);
        return plane;
    }

    static BonusStage good(int kind) {
        BonusStage good = (BonusStage) GameActor.obtain(GoodsType.GOODS);
        good.setKind(kind);
        return good;
    }

    /** Goods on the field counted by kind 0..8. */
    private static String goods() {
        int[] count = new int[9];
        count(StageManager.getScreenStage(RenderLayer.SPRITE), count);
        return Arrays.toString(count);
    }

    private static void count(Actor actor, int[] count) {
        // Walks the tree from the sprite layer, counting each BonusStage by kind and descending
        // into every Group's children.
        if (actor instanceof BonusStage) count[((BonusStage) actor).getKind()]++;
        if (actor instanceof Group) for (Object child : ((Group) actor).C()) count((Actor) child, count);
    }
}
