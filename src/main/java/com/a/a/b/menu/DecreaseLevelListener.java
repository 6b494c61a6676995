/*
 * Handles a click that lowers the shared LevelSelectScreen.level by one, never below 1, then asks
 * the owning screen to refresh.
 */
package com.a.a.b.menu;

import com.prisavia.unlock.SoundManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DecreaseLevelListener extends ClickListener {
    final com.a.a.b.menu.LevelSelectScreen owner;

    DecreaseLevelListener(com.a.a.b.menu.LevelSelectScreen pOwner) {
        owner = pOwner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.loopEffect("button.ogg");
        // Decrements first and clamps after, so at level 1 it drops to 0 and the test restores 1
        // before refresh runs.
        LevelSelectScreen.level--;
        if (LevelSelectScreen.level <= 1) {
            LevelSelectScreen.level = 1;
        }
        owner.refresh();
        super.clicked(event, x, y);
    }
}
