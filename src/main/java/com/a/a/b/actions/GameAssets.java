/*
 * Loading helpers for the game. loadConfig reads a binary config database whose header lists named
 * sections, and passes the stream to each section's static loader in header order. The other
 * methods queue textures through the asset system, look up actions in a loaded action script, and
 * read trimmed text lines. Section loaders read straight from the shared stream, so each one must
 * consume exactly its section's bytes for the next to start at the right place. loadActionScript
 * must run before getAction.
 */
package com.a.a.b.actions;

import com.game.app.engine.script.ActionScriptLoader;
import com.game.engine.core.animation.AnimationCache;
import com.prisavia.unlock.AssetLoader;
import com.prisavia.unlock.AssetPaths;
import com.prisavia.unlock.Assets;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public final class GameAssets
{
  /**
   * Each name gets "_2" appended in loadBossTextures and unloadBossTextures, so "BOSS5" becomes
   * "BOSS5_2".
   */
  public static final String[] bossNames = {"boss", "BOSS5", "BOSS2", "BOSS4", "BOSS3", "BOSS6", "boss7", "BOSS10",
      "BOSS8","BOSS9",};
  
  public static final String[] textureNames = {"airplane", "airplane2", "airplane3", "baoshi06", "baoxian01", "bullet01", "bullet02", "bullet03", "bullet04", "bullet05", "bullet06", "bullet07",
      "bullet08", "bullet09", "bullet10", "bullet11", "bullet12", "bullet13", "bullet14", "bullet15", "bullet16", "bullet17", "bullet19",
      "bullet20","bullet21","bullet22","bullet23","bullet24","bullet27","bullet28","bullet29","bullet30","bullet31","bullet32",
      "dijiall", "huoli02", "huoli03", "jiaxie04",
      "jinbi06", "jinbi07", "jinbi08", "wing1", "wing2","wing3","zhuanhuan05","zuheji","wing4",};
  
  /**
   * Shared loader for every texture queued here; it loads each name into AnimationCache.
   */
  static final AssetLoader loader = new TextureLoader();

  private static ActionScriptLoader actionScript;

  /** db offsets */
  static String[] sectionNames;
  /**
   * Filled by readHeader and set back to null at the end of loadConfig, so both arrays are valid
   * only during a config load.
   */
  static int[] sectionOffsets;

  /** read offsets table */
  private static int readHeader(DataInputStream in) throws IOException
  {
    byte[] buf;
    // Header layout: a short magic that must equal 'A', a short section count, then that many
    // names each prefixed by one length byte, then that many int offsets.
    char magic = (char) in.readShort();
    int count;
    if (magic == 'A')
    {
      count = in.readShort();
      sectionNames = new String[count];
      sectionOffsets = new int[count];
      for (int i = 0; i < count; i++)
      {
        // in.read() returns one unsigned byte, so each section name is at most 255 bytes.
        buf = new byte[in.read()];
        in.readFully(buf);
        sectionNames[i] = new String(buf, "UTF-8");
      }

      for (int i = 0; i < count; i++)
      {
        sectionOffsets[i] = in.readInt();
      }
    }
    else
    {
      System.out.println("file format error");
      // A bad magic returns -1 and leaves both arrays untouched.
      count = -1;
    }

    return count;
  }

  public static com.badlogic.gdx.scenes.scene2d.Action getAction(String name)
  {
    return actionScript.getAction(name);
  }

  public static void loadBossTextures()
  {
    for (String name : GameAssets.bossNames)
    {
      // For example, "boss" is queued as "boss_2". Names already in AnimationCache are skipped, so
      // nothing is queued twice.
      String texName = new StringBuilder(name).append("_2").toString();
      if (!AnimationCache.isLoaded(texName))
        Assets.queueWithLoader(texName, loader);
    }
  }

  public static void loadTextures(String[] levelTextureNames)
  {
    for (String name : levelTextureNames)
    {
      if (!AnimationCache.isLoaded(name))
        Assets.queueWithLoader(name, loader);
    }
  }

  public static void loadConfig()
  {
    String path = AssetPaths.configFilePath("conf.dat");

    DataInputStream in;

    InputStream file = AssetPaths.loadFile(path).e();
    // When no stream is returned, loading is skipped and the section tables are left as they were.
    if (file != null)
    {
      try
      {
        InputStream source = com.badlogic.gdx.c.f.b ? ((com.badlogic.gdx.c.e) file).a() : file;
        in = new DataInputStream(source);

        readHeader(in);
        for (int i = 0; i < sectionNames.length; i++)
        {
          // Sections are handled in header order, and each loader reads its own section from the
          // current stream position.
          if (sectionNames[i].equals("bullet"))
            Bullet.load(in);
          else if (sectionNames[i].equals("plane"))
            AnimationData.loadEnemyAnimations(in);
          else if (sectionNames[i].equals("boss"))
            AnimationData.loadBossAnimations(in);
          else if (sectionNames[i].equals("enemy"))
            Enemy.load(in);
          else if (sectionNames[i].equals("upgrade"))
            Upgrade.load(in);
          else if (sectionNames[i].equals("achieve"))
            Achievement.load(in);
          else if (sectionNames[i].equals("user"))
            UserConfig.load(in);
          else
          {
            // unknown section: offsets are cumulative, skip its length
            int start = i == 0 ? 0 : sectionOffsets[i - 1];
            // For example, with offsets {100, 250} and the second section unknown, this skips 250
            // - 100 = 150 bytes; an unknown first section skips from 0.
            source.skip(sectionOffsets[i] - start);
          }
        }

        file.close();
        in.close();
      }
      catch (Exception ex)
      {
        System.out.println("read db error!!");
        ex.printStackTrace();
      }

      // Cleared whether reading succeeded or not.
      sectionNames = null;
      sectionOffsets = null;
    }
  }

  public static void loadActionScript(String fileName)
  {
    // No loader is passed here; the returned object must be an ActionScriptLoader, or the cast
    // throws.
    actionScript = (ActionScriptLoader) Assets.getOrLoad(AssetPaths.configPath(fileName), (AssetLoader) null);
  }

  public static void unloadBossTextures()
  {
    for (String name : bossNames)
    {
      AnimationCache.unload(new StringBuilder(name).append("_2").toString());
    }
  }

  public static String[] readLines(String textFile)
  {
    try
    {
      // Uses a 512-character buffer and the platform default charset.
      BufferedReader in = new BufferedReader(new InputStreamReader(AssetPaths.loadFile(textFile).e()), 512);
      Vector<String> result = new Vector<String>();
      String line;
      while ((line = in.readLine()) != null)
      {
        line = line.trim();
        // Lines that are empty or only whitespace are dropped, so the lines "  a ", "" and " b"
        // yield {"a", "b"}.
        if (!line.equals(""))
          result.add(line);
      }

      in.close();
      String[] lines = new String[result.size()];
      result.toArray(lines);
      return lines;
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }

    // Returns null only after an IOException; an empty file gives an empty array.
    return null;
  }
}
