/*
 * Asset loader that loads the named asset into AnimationCache and always returns true; only the
 * name is passed on.
 */
package com.a.a.b.actions;

import com.game.engine.core.animation.AnimationCache;
import com.prisavia.unlock.AssetLoader;
import com.badlogic.gdx.c.f;

final class TextureLoader implements AssetLoader
{
  @Override
  public final Object load(String name, f file)
  {
    AnimationCache.load(name);

    return true;
  }
}
