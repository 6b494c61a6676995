/*
 * Static table of bullet definitions, read by load from the config stream and looked up by index
 * through get. load must run before get, which indexes the array directly, so an index outside the
 * loaded count throws.
 */
package com.a.a.b.actions;

import java.io.DataInputStream;

/** Bullet data of all aircrafts */
public final class Bullet
{
  /**
   * Null until load runs; each load replaces the whole table.
   */
  private static Bullet[] bullets;

  private String name;
  private boolean homing;
  private boolean piercing;
  private int offsetX;
  private int offsetY;
  private int hitWidth;
  private int attackPercent;
  private int hitHeight;
  private int type;

  public static Bullet get(int id)
  {
    return bullets[id];
  }

  /**
   * Layout per entry: byte type, short-length UTF-8 name, short offsetX and offsetY, short hitWidth
   * and hitHeight, boolean homing and piercing, short attackPercent. Field order must match the file.
   */
  public static void load(DataInputStream in)
  {
    try
    {
      int count = in.readShort();
      bullets = new Bullet[count];
      for (int i = 0; i < count; i++)
      {
        bullets[i] = new Bullet();

        bullets[i].type = in.readByte();
        // The name is a short byte count followed by that many bytes, read in full before decoding
        // as UTF-8.
        byte[] buf = new byte[in.readShort()];
        in.readFully(buf);
        bullets[i].name = new String(buf, "UTF-8");

        bullets[i].offsetX = in.readShort();
        bullets[i].offsetY = in.readShort();

        bullets[i].hitWidth = in.readShort();
        bullets[i].hitHeight = in.readShort();

        bullets[i].homing = in.readBoolean();
        bullets[i].piercing = in.readBoolean();
        bullets[i].attackPercent = in.readShort();
      }
    }
    catch (Exception ex)
    {
      // After an error, slots past the failing entry stay null, and get returns null for them.
      System.out.println("load bullet error");
    }
  }

  public final String getName()
  {
    return name;
  }

  public final int getHitHeight()
  {
    return hitHeight;
  }

  public final int getHitWidth()
  {
    return hitWidth;
  }

  public final int getOffsetX()
  {
    return offsetX;
  }

  public final int getOffsetY()
  {
    return offsetY;
  }

  public final int getAttackPercent()
  {
    return attackPercent;
  }

  public final int getType()
  {
    return type;
  }

  public final boolean isHoming()
  {
    return homing;
  }
}
