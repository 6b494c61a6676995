/*
 * Handles a press on one upgrade slot of StarPlaneScreen. If the player has enough gold, it buys
 * the slot's upgrade and refreshes its level; if not, it opens a purchase dialog with the slot and
 * 3. Each path sends an analytics event with the slot number, using a different event name for
 * each outcome. Slot 4 also calls GameState.gainExperience() and shows a notice after a successful
 * buy.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;
import com.a.a.b.actions.Upgrade;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.UnlockManager;

final class EnhanceClickListener extends f {
    final StarPlaneScreen screen;
    private final Button button;
    private final int level;

    EnhanceClickListener(StarPlaneScreen screen, Button button, int level) {
        this.screen = screen;
        this.button = button;
        this.level = level;
    }

    @Override
    public final void a(InputEvent event, float x, float y) {
        // The level passed to getValue is capped at 4. An upgrade at level 2 is priced by
        // getValue(2), and one at level 7 is priced by getValue(4).
        int cost = Upgrade.upgrades[level].getValue(Math.min(4, Upgrade.upgrades[level]
                .getLevel()));
        SoundManager.loopEffect("shield.ogg");
        // This is set before the gold check, so the selected slot changes even when the purchase
        // fails.
        StarPlaneScreen.selectedIndex = level;
        if (GameState.getGold() >= cost) {
            UnlockManager.trackEventWithLabel("\u5f3a\u5316\u6210\u529f", "" + level);
            screen.buyUpgrade(level);
            screen.refreshLevel(level);
            if (level == 4) {
                GameState.gainExperience();
                PopupFactory.showNoticeText("\u83b7\u5f97\u62a4\u76feX1");
            }
            // The superclass handler runs only on the success path. The failure branch returns
            // without calling it.
            super.a(event, x, y);
        } else {
            UnlockManager.trackEventWithLabel("\u5f3a\u5316\u5931\u8d25", "" + level);
            screen.showPurchaseDialog(level, 3);
        }
    }

    @Override
    public final boolean a(
            InputEvent event, float x, float y, int pointer,
            int mouseButton) {
        button.a(Color.f);
        return super.a(event, x, y, pointer, mouseButton);
    }

    @Override
    public final void b(
            InputEvent event, float x, float y, int pointer,
            int mouseButton) {
        button.a(Color.m);
        super.b(event, x, y, pointer, mouseButton);
    }
}
