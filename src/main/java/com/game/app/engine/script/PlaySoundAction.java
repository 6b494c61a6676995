/*
 * Runnable that, when run, passes its stored sound name to SoundManager.loopEffect.
 */
package com.game.app.engine.script;

import com.prisavia.unlock.SoundManager;

final class PlaySoundAction implements Runnable {
    private final String soundName;

    PlaySoundAction(String soundName) {
        this.soundName = soundName;
    }

    @Override
    public final void run() {
        // The name is only handed over when run() is called, not at construction.
        SoundManager.loopEffect(this.soundName);
    }
}
