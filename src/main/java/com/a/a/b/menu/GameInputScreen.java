/*
 * Runs gameplay by binding the Level, EffectManager and FightHud singletons to this screen in
 * onCreate, then updating them each frame. Touch drags move the hero plane: touchDown records a
 * start point for each pointer, and touchUp takes the difference from it and scales the horizontal
 * part. dispose tears these systems down, logs a memory difference, and then prepares
 * EffectManager's loading assets and particles again.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.Gdx;
import com.prisavia.unlock.BaseScreen;
import com.game.shooter.engine.widget.anim.Animation;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;
import com.game.core.ui.menu.fight.Level;
import com.game.shooter.logic.sprite.plane.PlayerPlane;

public final class GameInputScreen
extends BaseScreen {
    /**
     * Last recorded position for each pointer, static and shared across instances; only pointers 0
     * to 9 are kept.
     */
    private static float[] touchX = new float[10];
    private static float[] touchY = new float[10];
    Level controller;
    EffectManager game;
    Animation font;
    FightHud manager;

    private static void recordTouch(int pointer, float x, float y) {
        if (pointer < touchX.length) {
            GameInputScreen.touchX[pointer] = x;
            GameInputScreen.touchY[pointer] = y;
        }
    }

    @Override
    public final void dispose() {
        EffectManager.getHero().detachParts();
        Level.unloadLevel();
        EffectManager.resetView();
        FightHud.release();
        this.font = null;
        System.gc();
        long freed = Gdx.app.c();
        Animation.disposeAll();
        System.gc();
        freed -= Gdx.app.c();
        // freed is the reading before Animation.disposeAll minus the reading after it, divided by
        // 1024 with integer division, so a difference of 3000 logs 2kb.
        System.out.println("INFO memory-heap : " + freed / 1024L + "kb");
        EffectManager.preloadLoading();
        EffectManager.createParticles();
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer) {
        // A refused touch records nothing, so a later touchUp on that pointer measures from the
        // last stored position.
        if (EffectManager.isEnabled() && !EffectManager.isVisible() && !EffectManager.getHero().isInvulnerable()) {
            GameInputScreen.recordTouch(pointer, x, y);
            return true;
        }
        return false;
    }

    @Override
    public final void touchUp(int x, int y, int pointer) {
        if (pointer < touchX.length) {
            float deltaX = (float)x - touchX[pointer];
            float deltaY = (float)y - touchY[pointer];
            // The release point is stored before the enabled check, so it is kept even when the
            // move is ignored.
            GameInputScreen.recordTouch(pointer, x, y);
            if (EffectManager.isEnabled() && !EffectManager.isVisible()) {
                // scale the horizontal drag from screen width to play field width
                deltaX = deltaX * 680.0f / 480.0f;
                // For example, a 48-pixel horizontal drag becomes 48 * 680 / 480 = 68; deltaY
                // passes unscaled.
                PlayerPlane playerPlane = EffectManager.getHero();
                if (!playerPlane.isInvulnerable()) {
                    playerPlane.handleMove(deltaX, deltaY);
                    if (!EffectManager.isPlaying()) {
                        EffectManager.updateLayout(playerPlane);
                    }
                }
            }
        }
    }

    @Override
    public final boolean onLongPress() {
        return true;
    }

    @Override
    public final void onZoom() {
        if (EffectManager.isEnabled() && !EffectManager.getHero().isInvulnerable()) {
            EffectManager.getHero().handleMove(0.0f, 0.0f);
        }
    }

    @Override
    public final void onCreate() {
        this.controller = Level.getInstance();
        this.controller.enter(this);
        this.game = EffectManager.getInstance();
        this.game.setScreen(this);
        this.manager = FightHud.getInstance();
        this.manager.bindScreen(this);
    }

    @Override
    public final void onPause() {
        FightHud.pauseGame();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Resume reaches the base class only when MainMenuScreen.teachStage exists and its m()
        // result is non-null.
        if (MainMenuScreen.teachStage != null && MainMenuScreen.teachStage.m() != null) {
            super.onResume();
        }
    }

    @Override
    public final void onFrame() {
        // The level, effects and HUD update in that order, and none of them update while
        // EffectManager.isVisible() is true.
        if (!EffectManager.isVisible()) {
            this.controller.updateLevel();
            this.game.updateAll();
            this.manager.update();
        }
    }
}
