/*
 * Per-frame state machine that loads the game in two batches behind an animated loading display,
 * then initializes game systems and switches to scene 7. Each update call runs the step for the
 * current state and then adds the frame time to elapsed; it returns true once state 2 has lasted
 * 1.2 seconds. It writes the static widgets kept on LoadingScreen, so LoadingScreen.background
 * must exist before the first call and LoadingScreen.rootGroup before state -1 ends. The two
 * AssetLoader objects are built with a reference to this sequence and handed to Assets in state
 * -1.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.AssetLoader;
import com.prisavia.unlock.AssetPaths;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.RecordStorage;
import com.prisavia.unlock.Updatable;
import com.game.shooter.engine.widget.NumberLabel;
import com.a.a.b.actions.BulletPattern;
import com.a.a.b.actions.GameAssets;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.shooter.logic.sprite.goods.GoodsType;

/**
 * Drives the loading sequence one frame at a time; state says which step runs, and elapsed is the
 * time spent in that step.
 */
final class LoadingSequence implements Updatable {
    /**
     * Sets the y of the progress label to offsetY - 9 and of the bar group to offsetY + 144, and
     * is passed as the y of each zairu effect.
     */
    private final int offsetY;
    AssetLoader dbLoader;
    AssetLoader eventLoader;
    float elapsed;
    byte state;
    private final Image rootGroup = null;

    LoadingSequence(int offsetY) {
        this.offsetY = offsetY;
        this.dbLoader = new ConfigLoader(this);
        this.eventLoader = new EventScriptLoader(this);
        // Starts at -2, so the first call builds the loading widgets and queues the first batch.
        this.state = -2;
        this.elapsed = 0.0f;
    }

    /**
     * Every state change resets elapsed, so each step times itself from its own entry.
     */
    private void setState(byte state) {
        this.state = state;
        this.elapsed = 0.0f;
    }

    // Steps: -2 queue atlases and sounds, -1 queue the rest, 0 fade in, 1 show progress, 2 fade out and finish
    @Override
    public final boolean update(float f) {
        switch (this.state) {
            case -2: {
                EffectManager.preloadLoading();
                // The atlas is read before anything is queued in this step, and it supplies both
                // the num region for the label and the bar region for every bar.
                TextureAtlas atlas = Assets.getAtlas("ui/loadNum.pack");
                LoadingScreen.progressLabel = new NumberLabel(atlas.b("num"), "0%", "%", -5, 4);
                LoadingScreen.loadingGroup = new Group();
                // 20 bars at 7.2 apart span x 0 to 136.8; 20 bars of 5 percent each cover 0 to 100
                // percent.
                for (int i = 0; i < 20; i++) {
                    Image bar = new Image(atlas.b("bar"));
                    LoadingScreen.loadingGroup.b(bar);
                    bar.c(7.2f * i, 0.0f);
                    // The value falls by 0.035 per bar: bar 0 gets 0.6 and bar 10 gets 0.25.
                    bar.g().a(0.6f + 0.035f * -i);
                    // Each bar starts with a(false); state 1 later passes true to bars by index,
                    // and nothing in this class passes false again.
                    bar.a(false);
                }
                LoadingScreen.background.a(Color.a);
                String[] atlasNames = LoadingScreen.getAtlasNames();
                // Each atlas name gets .pack appended before it is queued, while sound names are
                // queued exactly as returned.
                int count = atlasNames.length;
                for (int i = 0; i < count; i++) {
                    Assets.queueAtlas(atlasNames[i] + ".pack");
                }
                String[] soundNames = LoadingScreen.getSoundNames();
                for (String soundName : soundNames) {
                    Assets.queueSound(soundName);
                }
                // updateLoaded is called only in states -2, -1 and 1; states 0 and 2 don't call
                // it.
                Assets.updateLoaded();
                // elapsed is 0 on entry, so this test always passes and the state moves to -1
                // after one call.
                if (!(this.elapsed >= 0.0f)) break;
                this.setState((byte)-1);
                break;
            }
            case -1: {
                Assets.updateLoaded();
                // Waits at least 2 seconds and for the first batch to finish before the second
                // batch is queued.
                if (!(this.elapsed >= 2.0f) || !Assets.isFinished()) break;
                // setState runs before the queueing below, so the second batch is queued exactly
                // once.
                this.setState((byte)0);
                // The label and bar group built in state -2 are attached to rootGroup only now,
                // after the first batch has finished.
                LoadingScreen.rootGroup.b(LoadingScreen.progressLabel);
                LoadingScreen.progressLabel.c(415.0f, (float)this.offsetY - 9.0f);
                LoadingScreen.rootGroup.b(LoadingScreen.loadingGroup);
                LoadingScreen.loadingGroup.c(268.0f, 144.0f + this.offsetY);
                // zairu1 and zairu3 are spawned without looping and their results are dropped;
                // zairu2 in state 0 is the looping one whose result is kept.
                EffectManager.spawnEffect("zairu1", LoadingScreen.rootGroup, 240.0f, this.offsetY, false);
                Assets.queueFont("misc.fnt");
                Assets.queueMusic("bgm_menu.ogg");
                // The loaders for evt.json and db are queued here; their results are used in state
                // 2.
                Assets.queueWithLoader(AssetPaths.configPath("evt.json"), this.eventLoader);
                EffectManager.loadPackFiles();
                BulletPattern.registerSystemFiles();
                Assets.queueWithLoader(AssetPaths.configFilePath("db"), this.dbLoader);
                GameAssets.loadTextures(GameAssets.textureNames);
                BulletPattern.registerUserFiles();
                break;
            }
            case 0: {
                if (this.elapsed >= 1.0f) {
                    this.setState((byte)1);
                    // The returned handle is stored so state 1 can call E() on it once loading
                    // finishes.
                    LoadingScreen.loader = EffectManager.spawnEffect("zairu2", LoadingScreen.rootGroup, 240.0f, this.offsetY, true);
                    LoadingScreen.background.a(Color.a);
                    break;
                }
                // The fourth value rises from 0 to 1 over the one second of state 0.
                LoadingScreen.background.c(0.0f, 0.0f, 0.0f, this.elapsed / 1.0f);
                break;
            }
            case 1: {
                Assets.updateLoaded();
                // At 100 percent, percent / 5 is 20 and the loop below reaches all 20 bars. A
                // progress value above 104 gives an index past the last bar.
                int percent = (int)Assets.getProgress();
                // For example, 37 percent shows 37% and the loop below gives a(true) to bars 0 to
                // 6, since 37 / 5 = 7; earlier bars get true again on every frame.
                LoadingScreen.progressLabel.setText(percent + "%");
                // one bar per 5 percent
                for (int i = 0; i < percent / 5; i++) {
                    ((Actor)LoadingScreen.loadingGroup.C().b(i)).a(true);
                }
                if (!Assets.isFinished()) break;
                this.setState((byte)2);
                // loader was set on entry to state 1, so this depends on state 0 having run first.
                LoadingScreen.loader.E();
                EffectManager.spawnEffect("zairu3", LoadingScreen.rootGroup, 240.0f, this.offsetY, false);
                SequenceAction sequence = Actions.b();
                sequence.a(Actions.a(0.8f));
                sequence.a(Actions.a());
                LoadingScreen.progressLabel.a(sequence);
                LoadingScreen.loadingGroup.w();
                break;
            }
            case 2: {
                // Runs only after loading has finished in state 1, so the font and config queued
                // in state -1 are available here.
                if (this.elapsed >= 1.2f) {
                    // update must not be called again after it returns true: state stays 2 and
                    // elapsed stays past 1.2, so this whole block would run again.
                    BulletPattern.loadUserPatterns();
                    EffectManager.createParticles();
                    GameAssets.loadActionScript("evt.json");
                    EffectManager.createHero();
                    PopupFactory.font = Assets.getFont("misc.fnt");
                    RecordStorage.loadRecords();
                    GameState.initFromConfig();
                    LoadingScreen.loadSounds();
                    BulletPattern.loadSystemPatterns();
                    LoadingScreen.getInstance().showScreen(GameMain.createScene7());
                    // Touching the enum constant forces GoodsType to be initialized before the
                    // screen change completes.
                    GoodsType.GOODS.getClass();
                    // Returns true only here; every other call returns false.
                    return true;
                }
                // The fourth value falls from 1 toward 0 as state 2 runs, the reverse of state 0;
                // for example, elapsed 0.25 gives 0.75.
                LoadingScreen.background.c(0.0f, 0.0f, 0.0f, 1.0f - this.elapsed / 1.0f);
            }
        }
        // Reached after a state change too, so a new state starts with one frame's time already
        // counted.
        this.elapsed += f;
        return false;
    }
}
