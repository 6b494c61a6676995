/*
 * AssetLoader created for a LoadingSequence, which it keeps in owner. Each load wraps the given
 * file in a new ActionScriptLoader and returns that as the loaded asset.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.c.f;
import com.prisavia.unlock.AssetLoader;
import com.game.app.engine.script.ActionScriptLoader;

final class EventScriptLoader
implements AssetLoader {
    final LoadingSequence owner;

    EventScriptLoader(LoadingSequence sequence) {
        this.owner = sequence;
    }

    /**
     * Wraps the loaded file in an ActionScriptLoader; name is unused.
     */
    @Override
    public final Object load(String name, f file) {
        return new ActionScriptLoader(file);
    }
}
