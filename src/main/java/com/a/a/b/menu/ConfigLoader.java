/*
 * AssetLoader created for a LoadingSequence, which it keeps in owner. Its load step runs the game
 * config loading and reports true whatever name or file it is given.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.c.f;
import com.prisavia.unlock.AssetLoader;
import com.a.a.b.actions.GameAssets;

final class ConfigLoader
implements AssetLoader {
    final LoadingSequence owner;

    ConfigLoader(LoadingSequence sequence) {
        this.owner = sequence;
    }

    /**
     * name and file are ignored. Loading only triggers GameAssets.loadConfig, and true is the
     * stored result.
     */
    @Override
    public final Object load(String name, f file) {
        GameAssets.loadConfig();
        return true;
    }
}
