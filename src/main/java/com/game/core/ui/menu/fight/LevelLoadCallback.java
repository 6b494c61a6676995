/*
 * Asset loader for the front file that hands the file to Level.loadLevelData, which builds the
 * parallax layer, and returns true as the loaded value.
 */
package com.game.core.ui.menu.fight;

import com.prisavia.unlock.AssetLoader;

final class LevelLoadCallback
    implements AssetLoader
{

    @Override
    public final Object load(String s, com.badlogic.gdx.c.f f)
    {
        Level.loadLevelData(f);
        return true;
    }
}
