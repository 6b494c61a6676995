/*
 * Tests Level's loading by mode, round, difficulty and sub-stage, reading the key, the bonus row
 * and the loaded assets. It also spawns one parsed group entry through EnemySpawner and steps the
 * resulting planes frame by frame. Finally it checks that unloading one animation set in
 * AnimationCache leaves a set with a longer name in place.
 */
package com.game.core.ui.menu.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.a.b.actions.BonusData;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.ScriptEntry;
import com.badlogic.gdx.c.f;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.game.engine.core.animation.AnimationActor;
import com.game.engine.core.animation.AnimationCache;
import com.game.shooter.logic.sprite.plane.EnemySpawner;
import com.game.shooter.logic.sprite.plane.PlaneType;
import com.prisavia.unlock.Assets;
import com.quaterix.raiden.Device;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which files a level loads, its key and bonus row, and how a script's group entry spawns. */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {
    /**
     * Assets.finishLoading has to run before isLoaded, because loadLevel only queues the files.
     */
    private static void load(int mode, String key, int bonusRow, String... files) {
        Level.setMode((byte) mode);
        Level.loadLevel();
        Assets.finishLoading();
        assertEquals(key, Level.getLevelKey());
        assertEquals(bonusRow, BonusData.getIndex());
        for (String file : files) assertTrue(file, Assets.isLoaded(file));
    }

    @Test
    public void levelFilesFollowModeAndRound() {
        new Device().waitFor(13);
        while (GameState.getRound() < 10) GameState.nextRound();
        // Mode 0 at round 10 uses key "10", bonus row 0 and the scene packs bg1 and fg1.
        load(0, "10", 0, "level/10.level", "pic/scene/bg1.pack", "pic/scene/fg1.pack", "award/2.json", "front/1.json");
        GameState.nextRound(); // round 11 plays level 1 again
        // Round 11 wraps back to level 1, with bonus row 1 and a zero-padded file name "01.level".
        load(0, "1", 1, "level/01.level", "pic/scene/bg0.pack", "award/1.json", "front/0.json");
        GameState.setDifficulty(3);
        Level.setSubStage((byte) 2);
        // Mode 1 with difficulty 3 and sub-stage 2 gives key "1_3" and loads the file 03_3.level.
        load(1, "1_3", 1, "level/03_3.level", "pic/scene/bg2.pack", "award/3.json", "front/2.json");
    }

    @Test
    public void groupMembersAreOffsetAndStaggered() throws Exception {
        new Device().waitFor(13);
        File file = File.createTempFile("group", ".level");
        file.deleteOnExit();
        // One entry that spawns three members, each further offset by 10 and -20 and started 0.5 s
        // after the one before.
        Files.write(file.toPath(), "[g]\npos=0\nx=100\ny=-60\nmodel=0\nnum=3\noffX=10\noffY=-20\nwaitTime=0.5\naction=down\n- end -\n".getBytes());
        new EnemySpawner().spawn(PlaneType.SOLDIER, ScriptEntry.parseAll(new f(file))[0]);
        SnapshotArray planes = EffectManager.getBackEffects().C();
        assertEquals(3, planes.c);
        for (int i = 0; i < 3; i++) {
            Actor plane = (Actor) planes.b(i);
            // t() is scaled by 680/520 and u() is not. For member 2: 680/520 × 120 ≈ 156.92 and
            // -60 - 40 = -100.
            assertEquals(680f / 520 * (100 + 10 * i), plane.t(), 0.01);
            assertEquals(-60 - 20 * i, plane.u(), 0);
        }
        // At 0.4 s member 0 has started, while member 1 (waiting 0.5 s) is still at -80. At 0.9 s
        // member 1 has started, while member 2 (waiting 1.0 s) is still at -100.
        act(planes, 0.4f);
        assertTrue(((Actor) planes.b(0)).u() > -60);
        assertEquals(-80, ((Actor) planes.b(1)).u(), 0);
        act(planes, 0.5f);
        assertTrue(((Actor) planes.b(1)).u() > -80);
        assertEquals(-100, ((Actor) planes.b(2)).u(), 0);
    }

    @Test
    public void aBossUnloadDropsItsOwnAnimationsAndAtlas() {
        new Device().waitFor(13);
        AnimationCache.load("boss");
        // "boss7" begins with "boss", so the test shows that unloading "boss" matches the exact
        // name only.
        AnimationCache.load("boss7");
        new AnimationActor("boss", "g_0");
        new AnimationActor("boss", "none"); // not in the cache: reported, no crash
        AnimationCache.unload("boss");
        assertFalse(AnimationCache.isLoaded("boss"));
        assertTrue(AnimationCache.isLoaded("boss7"));
        // Unloading "boss" also unloads its atlas, pic/01boss.pack.
        assertFalse(Assets.isLoaded("pic/01boss.pack"));
    }

    /** Runs the planes' actions as the world does each 1/30 s frame. */
    private static void act(SnapshotArray planes, float seconds) {
        // Runs round(seconds × 30) frames, calling a(1/30f) on every plane once in each frame: 0.4
        // s is 12 frames and 0.5 s is 15.
        for (int n = Math.round(seconds * 30); n > 0; n--) for (int i = 0; i < planes.c; i++) ((Actor) planes.b(i)).a(1 / 30f);
    }
}
