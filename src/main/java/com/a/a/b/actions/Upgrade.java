package com.a.a.b.actions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Upgradeable attributes */
public final class Upgrade
{
  /**
   * Six entries after load, each holding five values and names.
   */
  public static Upgrade[] upgrades;

  /** Display names */
  private String[] names;

  /** Values at this level */
  private int[] values;

  /** Current upgrade level */
  private int level;

  public Upgrade()
  {
    // Five slots indexed by level.
    names = new String[5];
    values = new int[5];

    level = 0;
  }

  public static void load(DataInputStream in)
  {
    try
    {
      // stored count is ignored, the table always has six entries
      in.readShort();
      upgrades = new Upgrade[6];
      for (int i = 0; i < upgrades.length; i++)
      {
        upgrades[i] = new Upgrade();
        for (int j = 0; j < 5; j++)
        {
          upgrades[i].values[j] = in.readInt();

          byte[] buf = new byte[in.readShort()];
          in.readFully(buf);
          upgrades[i].names[j] = new String(buf, "UTF-8");
        }
      }
    }
    catch (Exception ex)
    {
      System.err.println("read upgrade error!");
    }
  }

  public final int getLevel()
  {
    return level;
  }

  public final int getValue(int level)
  {
    return values[level];
  }

  /**
   * Jumps straight to level 5. Returns false with no change if the level is already 5 or more.
   */
  public final boolean maxOut()
  {
    if (level >= 5)
      return false;
    else
      level = 5;

    // State built from the config is rebuilt after every level change.
    GameState.initFromConfig();

    return true;
  }

  /** Raises the level by one; false when already at the maximum */
  public final boolean levelUp()
  {
    // Levels stop at 5, the same cap as in maxOut.
    if (level >= 5)
      return false;
    else
      level++;

    GameState.initFromConfig();

    return true;
  }

  /** Load upgrade levels */
  public static void loadLevels(DataInputStream in) throws IOException
  {
    // One byte per upgrade in table order, matching save.
    for (Upgrade u : upgrades)
      u.level = in.readByte();
  }

  public static void save(DataOutputStream out) throws IOException
  {
    for (Upgrade u : upgrades)
      out.writeByte(u.level);
  }
}
