/*
 * Callback that builds an asset's object from its name and file; ObjectLoader calls it.
 */
package com.prisavia.unlock;

public interface AssetLoader {
   Object load(String fileName, com.badlogic.gdx.c.f file);
}
