/*
 * Parses a JSON file that holds a "data" array into a static table of bonus entries, each with an
 * id, an x and a y. It also keeps a static current index that callers set and read. Parsing is
 * started through the loader field when the asset system loads the file.
 */
package com.a.a.b.actions;

import com.prisavia.unlock.AssetLoader;
import com.prisavia.unlock.AssetPaths;
import com.badlogic.gdx.c.f;
import com.badlogic.gdx.utils.JsonValue;

/** Bonus positions read from a JSON file */
public final class BonusData
{
  private static BonusData[] items;
  /**
   * Only stored and returned here; nothing in this class checks it against the length of items.
   */
  private static int index;

  private int id;
  private int x;
  private int y;

  public static AssetLoader loader = new BonusDataLoader();

  public static int getIndex()
  {
    return index;
  }

  public static void setIndex(int bonusIndex)
  {
    index = bonusIndex;
  }

  public static void loadAll(f arraySrc)
  {
    JsonValue root = new com.badlogic.gdx.utils.JsonReader().parse(AssetPaths.readTextFile(arraySrc));
    // From here root is the "data" array; root.e gives the element count, and each element is read
    // by position.
    root = root.a("data");

    items = new BonusData[root.e];

    for (int i = 0; i < items.length; i++)
    {
      items[i] = new BonusData();

      JsonValue entry = root.a(i);
      items[i].x = entry.c("x");
      items[i].y = entry.c("y");

      items[i].id = entry.c("id");
    }
  }

  public static BonusData[] getItems()
  {
    return items;
  }

  public final int getId()
  {
    return id;
  }

  public final int getX()
  {
    return x;
  }

  public final int getY()
  {
    return y;
  }
}
