/*
 * Parses a sectioned text script into ScriptEntry objects: each "[name]" header starts an entry,
 * and the "key = value" lines that follow set its fields until a "- end -" line. parseAll drives
 * the outer scan and hands the shared reader to parseFields, so both consume one line stream, and
 * control returns to parseAll just after an entry's end line. The loader field exposes parseAll to
 * the asset system.
 */
package com.a.a.b.actions;

import com.prisavia.unlock.AssetLoader;
import com.badlogic.gdx.c.f;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public final class ScriptEntry
{
  public static AssetLoader loader = new ScriptLoader();

  private int x;
  private int y;

  /**
   * Fields that an entry never mentions keep Java defaults: 0, 0.0, false or null.
   */
  private int pos;

  private float delay;
  private float waitTime;

  private int model;
  private String name;

  private int num;
  private String action;

  /** Offsets */
  private int offX;
  private int offY;

  private boolean waitPrev;

  private void parseFields(BufferedReader in)
  {
    try
    {
      String line;
      while ((line = in.readLine()) != null)
      {
        line = line.trim();
        if (line.equals(""))
          continue;

        // Each entry must end with this line. Without it, reading runs on into the next section,
        // whose header has no '=' and is only printed, so that section's fields land in this
        // entry. Any other line starting with '-' is skipped.
        if (line.equals("- end -"))
          break;
        else if (line.charAt(0) == '-')
          continue;

        int cut = line.indexOf("=");
        // Lines with no '=' are printed and skipped.
        if (cut < 0)
        {
          System.out.println(line);
          continue;
        }

        String key = line.substring(0, cut).trim();
        // The split is at the first '=', so "action = a=b" gives key "action" and value "a=b".
        String value = line.substring(cut + 1).trim();

        if (key.equals("name"))
          name = value.equals("null") ? null : value;
        else if (key.equals("pos"))
          pos = Integer.parseInt(value);
        else if (key.equals("x"))
          x = Integer.parseInt(value);
        else if (key.equals("y"))
          y = Integer.parseInt(value);
        else if (key.equals("model"))
          model = Integer.parseInt(value);
        else if (key.equals("num"))
          num = Integer.parseInt(value);
        else if (key.equals("action"))
          action = value;
        else if (key.equals("waitPrev"))
          waitPrev = Boolean.parseBoolean(value);
        else if (key.equals("delay"))
          delay = Float.parseFloat(value);
        else if (key.equals("waitTime"))
          waitTime = Float.parseFloat(value);
        else if (key.equals("offX"))
          offX = Integer.parseInt(value);
        else if (key.equals("offY"))
          offY = Integer.parseInt(value);
      }
    }
    catch (Exception ex)
    {
      // A malformed number stops parsing of this entry; parseAll then skips lines up to the next
      // bracketed header, so the entry's later fields keep their defaults.
      ex.printStackTrace();
    }
  }

  public static ScriptEntry[] parseAll(f file)
  {
    BufferedReader in = null;

    try
    {
      in = new BufferedReader(new InputStreamReader(file.e()), 512);

      Vector<ScriptEntry> entries = new Vector<ScriptEntry>();
      String line = null;

      // Skips everything before the first line starting with '['. That line is left in line for
      // the second loop; if there is none, line ends as null and the result is an empty array.
      while ((line = in.readLine()) != null)
      {
        line = line.trim();
        if (line.equals(""))
          continue;

        if (line.charAt(0) == '[')
          break;
      }

      while (line != null)
      {
        line = line.trim();
        if (line.equals(""))
        {
          line = in.readLine();
          continue;
        }

        // A header must start with '[' and end with ']', so "[wave1]" gives the name "wave1";
        // other lines reaching this point are skipped.
        if (line.charAt(0) == '[' && line.charAt(line.length() - 1) == ']')
        {
          ScriptEntry entry = new ScriptEntry();
          entry.name = line.substring(1, line.length() - 1);

          // parseFields returns after the entry's "- end -" line, so the next readLine continues
          // with what follows it.
          entry.parseFields(in);
          entries.add(entry);
        }

        line = in.readLine();
      }

      in.close();
      ScriptEntry[] result = new ScriptEntry[entries.size()];
      entries.toArray(result);
      return result;
    }
    catch (IOException ex)
    {
      ex.printStackTrace();

      if (in != null)
        try
        {
          in.close();
        }
        catch (IOException ex1)
        {
          ex1.printStackTrace();
        }
    }

    // Returns null only after an IOException while reading.
    return null;
  }

  public final String getAction()
  {
    return action;
  }

  public final float getDelay()
  {
    return delay;
  }

  public final int getModel()
  {
    return model;
  }

  public final int getNum()
  {
    return num;
  }

  public final int getOffX()
  {
    return offX;
  }

  public final int getOffY()
  {
    return offY;
  }

  public final int getPos()
  {
    return pos;
  }

  public final float getWaitTime()
  {
    return waitTime;
  }

  public final int getX()
  {
    return x;
  }

  public final int getY()
  {
    return y;
  }

  public final boolean isWaitPrev()
  {
    return waitPrev;
  }
}
