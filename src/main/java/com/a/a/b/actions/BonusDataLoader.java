/*
 * Asset loader that passes the file to BonusData.loadAll and prints any parse error instead of
 * throwing, then returns true whether or not parsing succeeded.
 */
package com.a.a.b.actions;

import com.prisavia.unlock.AssetLoader;
import com.badlogic.gdx.c.f;

final class BonusDataLoader implements AssetLoader
{
  @Override
  public final Object load(String name, f file)
  {
    try
    {
      BonusData.loadAll(file);
    }
    catch (Throwable throwable)
    {
      System.out.println("GBonusData load error");
      throwable.printStackTrace();
    }

    return true;
  }
}
