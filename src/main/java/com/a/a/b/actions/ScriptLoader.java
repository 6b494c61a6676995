/*
 * Asset loader that returns the array from ScriptEntry.parseAll for the file, or null if reading
 * failed.
 */
package com.a.a.b.actions;

import com.prisavia.unlock.AssetLoader;
import com.badlogic.gdx.c.f;

final class ScriptLoader implements AssetLoader
{
  @Override
  public final Object load(String name, f file)
  {
    return ScriptEntry.parseAll(file);
  }
}
