/*
 * Waits out loading, gives the player two wingmen, claims the sign-in reward and enters level 1's
 * battle. It drags the hero and checks how far the hero and the first wingman move. It then polls
 * frames until the first wave shows, and later the boss. Score, boss damage and screen pixels
 * confirm that kills count and that the boss bar and the timer group are drawn. The shown helper
 * walks the stage tree to collect the visible actors of one class.
 */
package com.quaterix.raiden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.GameState;
import com.a.a.b.actions.Upgrade;
import com.badlogic.gdx.graphics.Java2DGL;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.logic.sprite.plane.BossEnemy;
import com.game.shooter.logic.sprite.plane.Plane;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.game.shooter.logic.sprite.plane.Wing;
import com.prisavia.unlock.ClipGroup;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.talvodor.game.GameMain;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the plane follows the finger with its wingmen and fires, level 1's enemies come as its file says, kills score, the boss comes with its bar. */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
    @Test
    public void flyFireAndMeetTheBoss() throws Exception {
        Device device = new Device();
        // 13 s of frames covers the loading screen, so the reward listener is on screen when the
        // next tap looks for it.
        device.waitFor(13);
        Upgrade.upgrades[1].levelUp(); // two wingmen, as strengthened before
        device.tap(device.find("com.a.a.b.menu.RewardClickListener"));
        device.waitFor(1);
        Device.lessonsMet();
        GameState.gainExperience(); // a shield in stock, so the boss brings no top-up offer
        device.toBattle();
        device.tap(240, 400); // closes the round-1 tip
        device.waitFor(1);
        assertEquals(7, GameMain.stage);
        // Two pixels on one row, one at the last column, must match, so the background still
        // covers the right edge.
        assertEquals(Java2DGL.image().getRGB(400, 300), Java2DGL.image().getRGB(479, 300)); // the shifted background still reaches the right edge

        PlayerPlane hero = EffectManager.getHero();
        float x = hero.t(), y = hero.u();
        List<Actor> wings = shown(StageManager.getScreenStage(RenderLayer.SPRITE), Wing.class, new ArrayList<Actor>());
        assertEquals(2, wings.size());
        float wingX = wings.get(0).t();
        device.drag(240, 600, 180, 500);
        // The drag moves 60 screen units left and 100 up. t() is expected to fall by 60 * 680 /
        // 480 = 85 and u() by 100, each within 0.1.
        assertEquals(x - 60 * 680 / 480f, hero.t(), 0.1);
        assertEquals(y - 100, hero.u(), 0.1);
        device.waitFor(0.3);
        // After 0.3 s the first wingman has shifted by the same 85 as the hero.
        assertEquals(wingX - 60 * 680 / 480f, wings.get(0).t(), 0.1);
        device.drag(180, 500, 240, 600);
        assertEquals(x, hero.t(), 0.1);
        assertTrue(EffectManager.getPickups().C().c > 0);

        Group enemies = EffectManager.getBackEffects();
        // Polls for up to 6 s in 0.1 s steps until the first wave appears, then expects three
        // planes, all of kind 0.
        for (int i = 0; i < 60 && enemies.C().c == 0; i++) device.waitFor(0.1);
        assertEquals(3, enemies.C().c); // [e0] model=0 num=3
        for (Object e : enemies.C()) assertEquals(0, ((Plane) e).getKind());

        // Polls for up to 20 s in 1 s steps for the boss to be set.
        for (int i = 0; i < 20 && GameState.getBoss() == null; i++) device.waitFor(1);
        BossEnemy boss = GameState.getBoss();
        assertEquals(6, boss.getKind());
        // Each kill must be worth at least 100 points, so 3 kills need a score of 300 or more.
        assertTrue(GameState.getKills() > 0 && GameState.getScore() >= 100 * GameState.getKills());
        device.waitFor(4);
        // Seven seconds after the boss arrives, the hero's fire must have taken some of its
        // health.
        assertTrue(boss.getHealth() < boss.getMaxHealth());
        device.waitFor(3);
        assertNotEquals(Java2DGL.image().getRGB(100, 20), Java2DGL.image().getRGB(386, 20)); // the bar's fill is cut short over the full front bar
        assertTrue(shown(StageManager.getScreenStage(RenderLayer.UI), ClipGroup.class, new ArrayList<Actor>()).size() > 0); // the timer bar hides until the transform
    }

    /** The visible actors of a class on a stage. */
    private static List<Actor> shown(Actor actor, Class<?> type, List<Actor> found) {
        // When v() is false, the actor and its whole subtree are skipped, so nothing under it is
        // collected.
        if (!actor.v()) return found;
        if (type.isInstance(actor)) found.add(actor);
        // Recurses through every child and adds matches to the one shared list, which the call
        // returns.
        if (actor instanceof Group) for (Object child : ((Group) actor).C()) shown((Actor) child, type, found);
        return found;
    }
}
