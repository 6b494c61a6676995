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

  /** [Upgrade level][hit box x, y, width, height] */
  private int[][] hitBoxes;

  /** [Upgrade level][parsed values] */
  private int[][] fireModes;

  public UserConfig()
  {
    // Four hit box values per row. Fire mode arrays vary in length, from the parsed comma list.
    hitBoxes = new int[5][4];
    fireModes = new int[5][];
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
        // Per row: four shorts, then a short-length UTF-8 comma-separated list parsed into fireModes.
        for (int j = 0; j <= 4; j++)
        {
          configs[i].hitBoxes[j][0] = in.readShort();
          configs[i].hitBoxes[j][1] = in.readShort();
          configs[i].hitBoxes[j][2] = in.readShort();
          configs[i].hitBoxes[j][3] = in.readShort();

          int len = in.readShort();
          byte[] buf = new byte[len];
          in.readFully(buf);
          String line = new String(buf, "UTF-8");
          String[] parts = StringUtils.split(line, ",");
          configs[i].fireModes[j] = Geometry.parseInts(parts);
        }
      }
    }
    catch (Exception ex)
    {
      System.err.println("read user error!");
    }
  }

  public static int[] getHitBox()
  {
    // The first index selects the entry and the second selects the row. Both must be within the
    // four by five table.
    return configs[GameState.getLevel()].hitBoxes[GameState.getUpgradeLevel()];
  }

  public static int[] getFireModes()
  {
    return configs[GameState.getLevel()].fireModes[GameState.getUpgradeLevel()];
  }

  /** Update plane */
  public static void apply()
  {
    PlayerPlane plane = EffectManager.getHero();

    // The hit box and fire modes come from the same entry and row, so they stay in step.
    plane.setHitBox(UserConfig.getHitBox());
    plane.setFireModes(UserConfig.getFireModes());
  }
}
