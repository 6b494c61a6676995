/*
 * Handles a click that raises the shared LevelSelectScreen.level by one, never above 10, then asks
 * the owning screen to refresh.
 */
package com.a.a.b.menu;

import com.prisavia.unlock.SoundManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class IncreaseLevelListener extends ClickListener {
    final com.a.a.b.menu.LevelSelectScreen owner;

    IncreaseLevelListener(com.a.a.b.menu.LevelSelectScreen pOwner) {
        owner = pOwner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        SoundManager.loopEffect("button.ogg");
        // Increments first and clamps after, so at level 10 it reaches 11 and the test restores 10
        // before refresh runs.
        LevelSelectScreen.level++;
        if (LevelSelectScreen.level >= 10) {
            LevelSelectScreen.level = 10;
        }
        owner.refresh();
        super.clicked(event, x, y);
    }
}
