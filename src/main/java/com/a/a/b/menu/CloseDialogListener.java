/*
 * Dismissal handler for a StarPlaneScreen dialog. A click plays the button sound, calls w() on
 * dialogGroup, passes false to dimmer and then removes dimmer from the UI layer through
 * StageManager.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;

/**
 * Shares its teardown steps with ShieldClickListener but has no purchase branch and uses the plain
 * button sound.
 */
final class CloseDialogListener extends f {
    final StarPlaneScreen screen;
    private final Button button;

    CloseDialogListener(StarPlaneScreen screen, Button button) {
        this.screen = screen;
        this.button = button;
    }

    @Override
    public final void a(InputEvent event, float x, float y) {
        SoundManager.loopEffect("button.ogg");
        screen.dialogGroup.w();
        screen.dimmer.a(false);
        // Runs after a(false), so the dimmer is both switched off and detached from the layer.
        StageManager.removeListener(RenderLayer.UI, screen.dimmer);
        super.a(event, x, y);
    }
}
