/*
 * Static table of enemy definitions loaded from the config stream and fetched by index with get;
 * every getter returns the value stored at load time.
 */
package com.a.a.b.actions;

import java.io.DataInputStream;

/** Enemy data */
public final class Enemy
{
  /**
   * Null until load runs; each load replaces the whole table.
   */
  private static Enemy[] enemies;
  
  private boolean boss;
  private int goodsCount;
  private int health;
  private int model;
  private String name;
  private int dropKind;
  private int score;

  public static Enemy get(int id)
  {
    return enemies[id];
  }

  /**
   * Layout per entry: boolean boss, short model, short-length UTF-8 name, int health, int score,
   * int goodsCount, byte dropKind.
   */
  public static void load(DataInputStream in)
  {
    try
    {
      int count = in.readShort();
      enemies = new Enemy[count];
      for (int i = 0; i < count; i++)
      {
        enemies[i] = new Enemy();
        enemies[i].boss = in.readBoolean();
        enemies[i].model = in.readShort();
        byte[] buf = new byte[in.readShort()];
        in.readFully(buf);
        String aircraft = new String(buf, "UTF-8");
        // The literal name "Null" in the data marks an enemy with no name, so getName returns null
        // for it and callers must check.
        enemies[i].name = aircraft.equals("Null") ? null : aircraft;
        
        // Health, score and goods count are read as 4-byte ints, while model is read as a short.
        enemies[i].health = in.readInt();
        enemies[i].score = in.readInt();
        
        enemies[i].goodsCount = in.readInt();
        enemies[i].dropKind = in.readByte();
      }
    }
    catch (Exception ex)
    {
      // On an error, the entries after the failing one stay null.
      System.out.println("load enemy error");
    }
  }

  public final int getGoodsCount()
  {
    return goodsCount;
  }

  public final int getDropKind()
  {
    return dropKind;
  }

  public final int getHealth()
  {
    return health;
  }

  public final int getModel()
  {
    return model;
  }

  public final int getScore()
  {
    return score;
  }

  public final String getName()
  {
    return name;
  }

  public final boolean isBoss()
  {
    return boss;
  }
}
