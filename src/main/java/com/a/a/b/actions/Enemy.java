package com.a.a.b.actions;

import java.io.DataInputStream;

/** Enemy data */
public final class Enemy
{
  private static Enemy[] enemies;
  
  private boolean hidden;
  private int health;
  private int score;
  private int speed;
  private String name;
  private int type;
  private int delay;

  public static Enemy get(int id)
  {
    return enemies[id];
  }

  /**
   * Layout per entry: boolean hidden, short speed, short-length UTF-8 name, int score, int delay,
   * int health, byte type.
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
        enemies[i].hidden = in.readBoolean();
        enemies[i].speed = in.readShort();
        byte[] buf = new byte[in.readShort()];
        in.readFully(buf);
        String aircraft = new String(buf, "UTF-8");
        // The literal name "Null" maps to null, so getName may return null.
        enemies[i].name = aircraft.equals("Null") ? null : aircraft;
        
        enemies[i].score = in.readInt();
        enemies[i].delay = in.readInt();
        
        enemies[i].health = in.readInt();
        enemies[i].type = in.readByte();
      }
    }
    catch (Exception ex)
    {
      // Entries after a failed read stay null.
      System.out.println("load enemy error");
    }
  }

  public final int getHealth()
  {
    return health;
  }

  public final int getType()
  {
    return type;
  }

  public final int getScore()
  {
    return score;
  }

  public final int getSpeed()
  {
    return speed;
  }

  public final int getDelay()
  {
    return delay;
  }

  public final String getName()
  {
    return name;
  }

  public final boolean isHidden()
  {
    return hidden;
  }
}
