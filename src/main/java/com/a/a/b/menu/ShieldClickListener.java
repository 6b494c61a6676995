/*
 * Closes a shield purchase dialog on StarPlaneScreen and starts a purchase for the chosen option.
 * It plays shield.ogg, calls w() on screen.dialogGroup, calls a(false) on the dimmer and removes
 * the dimmer from the UI layer. If StarPlaneScreen.giftShown is set, FightHud.showDialog(14) runs
 * and no purchase starts. Otherwise level 0 or 3 buys item 5, level 1 buys item 8, and other
 * levels buy nothing.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.prisavia.unlock.UnlockManager;
import com.game.core.ui.menu.fight.FightHud;

final class ShieldClickListener extends f {
    final StarPlaneScreen screen;
    private final Button button;
    private final int level;

    ShieldClickListener(StarPlaneScreen screen, Button button, int level) {
        this.screen = screen;
        this.button = button;
        this.level = level;
    }

    @Override
    public final void a(InputEvent event, float x, float y) {
        SoundManager.loopEffect("shield.ogg");
        screen.dialogGroup.w();
        screen.dimmer.a(false);
        StageManager.removeListener(RenderLayer.UI, screen.dimmer);
        if (StarPlaneScreen.giftShown) {
            FightHud.showDialog(14);
        } else {
            if (level == 0 || level == 3) {
                UnlockManager.buy(5);
            }
            if (level == 1) {
                // currentStage is set before buy(8), so the purchase call already sees stage 6.
                UnlockManager.currentStage = 6;
                UnlockManager.buy(8);
            }
        }
        super.a(event, x, y);
    }
}
