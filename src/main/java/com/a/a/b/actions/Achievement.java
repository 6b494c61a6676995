/*
 * Holds a static table of achievements read from the config stream by load. Per-player unlocked
 * and done flags are overlaid on it by loadProgress and written by save, which both handle two
 * booleans per entry in table order. Unlocking and claiming are separate steps: unlock or
 * markUnlocked sets the unlocked flag, and activate later grants the reward once and sets done.
 * load must run before any other static method, since all of them index or iterate the shared
 * items array.
 */
package com.a.a.b.actions;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Achievement definitions and their unlock and reward state */
public final class Achievement
{
  /**
   * Shared by every static method; null until load runs, and replaced as a whole on each load.
   */
  private static Achievement[] items;

  /**
   * Set by activate when the reward is granted, and persisted by save.
   */
  private boolean done;
  private String description;
  private boolean unlocked;

  private String name;

  /** Unlock reward */
  private int type;
  private int amount;

  /** Counts achievements that are unlocked but whose reward was not yet taken */
  public static int countPending()
  {
    int count = 0;
    for (int i = 0; i < items.length; i++)
    {
      Achievement item = items[i];
      // An entry counts only when unlocked is true and done is false, so an unlocked entry whose
      // reward was taken is excluded.
      if (item.unlocked && !item.done)
        ++count;
    }

    return count;
  }

  /** Unlocks the achievement once and notifies the popup */
  public static void unlock(int id)
  {
    Achievement achieve = items[id];
    // This guard makes repeat unlocks do nothing, so the popup animation plays only on the first
    // unlock of each id.
    if (!achieve.unlocked)
    {
      achieve.unlocked = true;

      PopupFactory.playPlaneAnimation(id);
    }
  }

  public static void load(DataInputStream in)
  {
    try
    {
      // Layout per entry: short-length UTF-8 description, short-length UTF-8 name, byte reward
      // type, short amount.
      int count = in.readShort();

      items = new Achievement[count];
      for (int i = 0; i < count; ++i)
      {
        items[i] = new Achievement();

        int len = in.readShort();
        byte[] buf = new byte[len];
        in.readFully(buf);
        items[i].description = new String(buf, "UTF-8");

        len = in.readShort();
        buf = new byte[len];
        in.readFully(buf);
        items[i].name = new String(buf, "UTF-8");

        items[i].type = in.readByte();
        items[i].amount = in.readShort();
      }
    }
    catch (Exception e)
    {
      // On any exception the array keeps the entries read before it, and later slots stay null.
      System.out.println("read achieve error!");
    }
  }

  public static Achievement get(int id)
  {
    return items[id];
  }

  public static void save(DataOutputStream out) throws IOException
  {
    // Two booleans per entry in array order; loadProgress reads them back in that order, so the
    // table must have the same count and order when loading.
    for (Achievement a : items)
    {
      out.writeBoolean(a.unlocked);
      out.writeBoolean(a.done);
    }
  }

  public static int count()
  {
    return items.length;
  }

  /** Grants the reward once */
  public final void activate()
  {
    if (done)
      return;

    // Marking done before granting means any later call returns at the check above, so each reward
    // is granted at most once.
    done = true;

    // Types 0, 3, 4 and 5 grant something; any other type only sets done. Only type 0 uses amount;
    // the others add a single unit.
    switch (type)
    {
      case 0:
        GameState.addGold(amount);
        break;
      case 3:
        GameState.gainExperience();
        break;
      case 4:
        GameState.incrementStamina();
        break;
      case 5:
        GameState.incrementCombo();
        break;
    }
  }

  public final String getDescription()
  {
    return description;
  }

  public final String getName()
  {
    return name;
  }

  public final String getLabel()
  {
    // Follows the types in activate: type 0 shows the amount, so amount 50 gives "钻石X50"; types 3
    // to 5 always show X1, and other types get an empty label.
    switch (type)
    {
      case 0:
        return "钻石X" + amount;
      case 3:
        return "护盾X1";
      case 4:
        return "生命X1";
      case 5:
        return "必杀X1";
    }

    return "";
  }

  public final boolean isUnlocked()
  {
    return unlocked;
  }

  public final boolean isDone()
  {
    return done;
  }

  /** Counts unlocked achievements */
  public static int countUnlocked()
  {
    int count = 0;
    for (int i = 0; i < items.length; i++)
    {
      Achievement item = items[i];
      if (item.unlocked)
        count++;
    }

    return count;
  }

  public static void loadProgress(DataInputStream in) throws IOException
  {
    for (Achievement a : items)
    {
      // Expects exactly two booleans per loaded achievement, in the order save writes them.
      a.unlocked = in.readBoolean();
      a.done = in.readBoolean();
    }
  }

  public final void markUnlocked()
  {
    // Unlike unlock, this sets the flag without checking the old state and without the popup.
    unlocked = true;
  }
}
