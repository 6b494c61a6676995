/*
 * Drives one loading pass through three states, with setState resetting elapsed so each state is
 * timed from its own start. State 0 fades the background in over 1 s and then switches to scene 5.
 * State 1 polls the asset manager and updates the percent label and bar segments. State 2 fades
 * out, and update returns true once 1.2 s have passed.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.Updatable;
import com.game.core.ui.menu.fight.EffectManager;

final class LoadingTransition implements Updatable {
    private final BaseScreen nextScreen;
    /**
     * The y position of the zairu effects; enter passes half of screenScale.
     */
    private final int index;
    private final int target;
    /**
     * 0 fading in, 1 loading, 2 fading out.
     */
    byte state;
    float elapsed;

    LoadingTransition(int index, BaseScreen nextScreen, int target) {
        this.index = index;
        this.nextScreen = nextScreen;
        this.target = target;
        this.state = (byte) 0;
        this.elapsed = 0.0f;
    }

    private void setState(byte state) {
        this.state = state;
        this.elapsed = 0.0f;
    }

    @Override
    public final boolean update(float delta) {
        boolean z = false;
        switch (this.state) {
            case (byte) 0:
                if (this.elapsed >= 1.0f) {
                    setState((byte) 1);
                    LoadingScreen.loader = EffectManager.spawnEffect("zairu2", LoadingScreen.rootGroup, 240.0f, (float) this.index, true);
                    LoadingScreen.background.a(Color.a);
                    LoadingScreen.rootGroup.w();
                    // Scene 5 is shown while the overlay is at full alpha from state 0.
                    this.nextScreen.showScreen(GameMain.createScene5());
                    LoadingScreen.rootGroup.b(LoadingScreen.progressLabel);
                    LoadingScreen.progressLabel.setText("0%");
                    LoadingScreen.rootGroup.b(LoadingScreen.loadingGroup);
                    // Calls a(false) on each child of loadingGroup, so the bar starts empty on
                    // each pass; state 1 calls a(true) on them as progress grows.
                    for (int i = 0; i < LoadingScreen.loadingGroup.C().c; i++) {
                        ((com.badlogic.gdx.scenes.scene2d.Actor) LoadingScreen.loadingGroup.C().b(i)).a(false);
                    }
                    StageManager.addListener(RenderLayer.TOP, LoadingScreen.rootGroup);
                    break;
                }
                // Alpha rises linearly, so at elapsed 0.5 it is 0.5.
                LoadingScreen.background.c(0.0f, 0.0f, 0.0f, this.elapsed / 1.0f);
                break;
            case (byte) 1:
                Assets.updateLoaded();
                // The int cast truncates progress to a whole percent.
                int progress = (int) Assets.getProgress();
                LoadingScreen.progressLabel.setText(progress + "%");
                // one loading segment per 5 percent
                for (int segment = 0; segment < progress / 5; segment++) {
                    ((com.badlogic.gdx.scenes.scene2d.Actor) LoadingScreen.loadingGroup.C().b(segment)).a(true);
                }
                if (Assets.isFinished()) {
                    setState((byte) 2);
                    LoadingScreen.loader.E();
                    EffectManager.spawnEffect("zairu3", LoadingScreen.rootGroup, 240.0f, (float) this.index, false);
                    com.badlogic.gdx.scenes.scene2d.actions.SequenceAction fadeSequence = Actions.b();
                    fadeSequence.a(Actions.a(0.8f));
                    fadeSequence.a(Actions.a());
                    LoadingScreen.progressLabel.a(fadeSequence);
                    LoadingScreen.rootGroup.w();
                    LoadingScreen.loadingGroup.w();
                    // The target's scene is shown before the overlay fades in state 2.
                    LoadingScreen.runStage(this.target);
                    StageManager.addListener(RenderLayer.TOP, LoadingScreen.rootGroup);
                }
                break;
            case (byte) 2:
                if (this.elapsed >= 1.2f) {
                    LoadingScreen.rootGroup.w();
                    return true;
                }
                // Alpha falls from 1 over the first second; the pass itself ends at 1.2 s.
                LoadingScreen.background.c(0.0f, 0.0f, 0.0f, 1.0f - (this.elapsed / 1.0f));
                break;
            default:
                break;
        }
        // elapsed grows after the state logic, so a state's first update sees 0.
        this.elapsed += delta;
        return z;
    }
}
