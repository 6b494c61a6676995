package com.a.a.b.actions;

import com.prisavia.unlock.StringUtils;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.game.core.ui.menu.fight.EffectManager;
import java.io.DataInputStream;

/** Player plane stats for each plane and upgrade level */
public final class UserConfig
{
  /**
   * Four entries after load, each with five upgrade rows.
   */
  private static UserConfig[] configs;

  /** [Upgrade level][stat] */
  private int[][] stats;

  /** [Upgrade level][parsed values] */
  private int[][] points;

  public UserConfig()
  {
    // Four stats per row. Point arrays vary in length and come from the parsed comma list.
    stats = new int[5][4];
    points = new int[5][];
  }

  public static void load(DataInputStream in)
  {
    try
    {
      // stored count is ignored, the table always has four entries
      in.readShort();
      configs = new UserConfig[4];
      for (int i = 0; i < configs.length; i++)
      {
        configs[i] = new UserConfig();
        // Per row: four shorts, then a short-length UTF-8 comma-separated list parsed into points.
        for (int j = 0; j <= 4; j++)
        {
          configs[i].stats[j][0] = in.readShort();
          configs[i].stats[j][1] = in.readShort();
          configs[i].stats[j][2] = in.readShort();
          configs[i].stats[j][3] = in.readShort();

          int len = in.readShort();
          byte[] buf = new byte[len];
          in.readFully(buf);
          String line = new String(buf, "UTF-8");
          String[] parts = StringUtils.split(line, ",");
          configs[i].points[j] = Geometry.parseInts(parts);
        }
      }
    }
    catch (Exception ex)
    {
      System.err.println("read user error!");
    }
  }

  public static int[] getStats()
  {
    // The first index selects the entry and the second selects the row. Both must be within the
    // four by five table.
    return configs[GameState.getLevel()].stats[GameState.getUpgradeLevel()];
  }

  public static int[] getPoints()
  {
    return configs[GameState.getLevel()].points[GameState.getUpgradeLevel()];
  }

  /** Update plane */
  public static void apply()
  {
    PlayerPlane plane = EffectManager.getHero();

    // Stats and fire modes come from the same entry and row, so they stay in step.
    plane.setHitBox(UserConfig.getStats());
    plane.setFireModes(UserConfig.getPoints());
  }
}
