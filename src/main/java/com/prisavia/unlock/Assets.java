/*
 * Static cache for game assets kept in one shared manager. Each get method fetches by path and
 * type. On a miss it queues the asset, blocks in finishLoading and fetches again. On success it
 * records "path---Type.class" in tempResources; on a second miss it prints an INFO line and
 * returns null. The queue methods only enqueue and return the path, leaving the work to
 * finishLoading or updateLoaded. Arbitrary objects go through queueWithLoader, whose LoaderParams
 * carries an AssetLoader to ObjectLoader.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.a_2;

import java.util.Iterator;

public final class Assets {
   private static com.badlogic.gdx.a.f manager = new com.badlogic.gdx.a.f();
   /**
    * Set true by every finishLoading and overwritten by updateLoaded; isFinished reports it.
    */
   private static boolean loaded;
   /**
    * Keys are added only on the get methods' load path, each as path + "---" + type name, such as
    * a sound path followed by "---Sound.class"; nothing in this class removes them.
    */
   public static a_2 tempResources;

   static {
      // ObjectLoader is handed to manager together with Object.class, the type that
      // queueWithLoader and getOrLoad use.
      manager.a(Object.class, new ObjectLoader(new com.badlogic.gdx.a.a.a.a()));
      tempResources = new a_2();
   }

   public static Object getOrLoad(String key, AssetLoader loader) {
      // key is used as given, with no path mapping; on a miss with a null loader it logs and
      // returns null without queueing anything.
      Object value = fetch(key, Object.class);
      if(value == null) {
         if(loader == null) {
            System.out.println("INFO can not load data : " + key);
            value = null;
         } else {
            queueWithLoader(key, loader);
            finishLoading();
            value = fetch(key, Object.class);
            if(value == null) {
               System.out.println("INFO can not load data : " + key);
               value = null;
            } else {
               addTempResource(key + "---Object.class");
            }
         }
      }

      return value;
   }

   public static String queueAtlas(String fileName) {
      String path = AssetPaths.picPath(fileName);
      com.badlogic.gdx.a.a.p param = new com.badlogic.gdx.a.a.p((byte)(0));
      queue(path, TextureAtlas.class, param);
      return path;
   }

   public static TextureAtlas getAtlas(String file) {
      String atlasX = AssetPaths.picPath(file);
      TextureAtlas atlas = (TextureAtlas) fetch(atlasX, TextureAtlas.class);
      if(atlas == null) {
         queueAtlas(file);
         finishLoading();
         atlas = (TextureAtlas)fetch(atlasX, TextureAtlas.class);
         if(atlas == null) {
            System.out.println("INFO can not load textureAtlas : " + atlasX);
            return null;
         }

         // The AssetPaths filter pair is applied to the atlas textures only when this call loaded
         // the atlas; an atlas already present is returned at once without this loop.
         Iterator textures = atlas.c().iterator();

         while(textures.hasNext()) {
            ((Texture)textures.next()).a(AssetPaths.minFilter, AssetPaths.magFilter);
         }

         addTempResource(atlasX + "---TextureAtlas.class");
      }

      return atlas;
   }

   public static Sound getSound(String name) {
      String file =  AssetPaths.audioPath(name);
      Object value = fetch(file, Sound.class);
      if (value == null) {
         queueSound(name);
         finishLoading();
         value = fetch(file, Sound.class);
         if (value == null) {
            System.out.println("INFO can not load sound : " + file);
            return null;
         }
         addTempResource(file + "---Sound.class");
      }
      return (Sound) value;
   }

   public static Music getMusic(String name) {
      String key =  AssetPaths.audioPath(name);
      Object value = fetch(key, Music.class);
      if (value == null) {
         queueMusic(name);
         finishLoading();
         value = fetch(key, Music.class);
         if (value == null) {
            System.out.println("INFO can not load music : " + key);
            return null;
         }
         addTempResource(key + "---Music.class");
      }
      return (Music) value;
   }

   public static ParticleEffect getParticleEffect(String effName) {
      String file = AssetPaths.effectPath(effName);
      ParticleEffect effX = (ParticleEffect) fetch(file, ParticleEffect.class);
      if (effX == null) {
         queue(AssetPaths.effectPath(effName), ParticleEffect.class, null);
         finishLoading();
         effX = (ParticleEffect) fetch(file, ParticleEffect.class);
         if (effX == null) {
            System.out.println("INFO can not load particleEffect : " + file);
            return null;
         }
         addTempResource(file + "---ParticleEffect.class");
         // prepareEmitters runs only for an effect loaded here, not for one that was already
         // present.
         prepareEmitters(effX);
      }
      return effX;
   }

   public static BitmapFont getFont(String fontName) {
      String file = AssetPaths.textPath(fontName);
      BitmapFont fontX = (BitmapFont) fetch(file, BitmapFont.class);
      if (fontX == null) {
         queueFont(fontName);
         finishLoading();
         fontX = (BitmapFont) fetch(file, BitmapFont.class);
         if (fontX == null) {
            System.out.println("INFO can not load font : " + file);
            return null;
         }
         addTempResource(file + "---BitmapFont.class");
      }
      return fontX;
   }

   public static void unloadValue(Object key) {
      // manager.a(key) yields a String; only a non-null result is passed on to manager.c, the same
      // call unloadFile makes with a file name.
      String value = manager.a(key);
      if (value != null) {
         manager.c(value);
      }
   }

   private static Object fetch(String file, Class clazz) {
      // Returns null without calling manager.a when manager.b(file, clazz) is false, so callers
      // treat null as a miss.
      return manager.b(file, clazz)?manager.a(file, clazz):null;
   }

   public static String queueFont(String font) {
      String path = AssetPaths.textPath(font);
      com.badlogic.gdx.a.a.d param = new com.badlogic.gdx.a.a.d();
      // The font gets the same minFilter and magFilter that getAtlas applies to atlas textures.
      param.c = true;
      param.e = AssetPaths.minFilter;
      param.d = AssetPaths.magFilter;
      queue(path, BitmapFont.class, param);
      return path;
   }

   public static void addTempResource(String key) {
      System.out.println("INFO load tempRes : " + key);
      tempResources.a(key);
   }

   public static void finishLoading() {
      manager.b();
      loaded = true;
   }

   public static boolean isFinished() {
      return loaded;
   }

   private static void queue(String fileName, Class type, com.badlogic.gdx.a.c param) {
      manager.a(fileName, type, param);
   }

   public static String queueMusic(String fileName) {
      String path = AssetPaths.audioPath(fileName);
      queue(path, Music.class, null);
      return path;
   }

   public static void updateLoaded() {
      loaded = manager.d();
   }

   public static float getProgress() {
      // Scales manager.c() by 100, so 0.25 becomes 25.
      return 100.0F * manager.c();
   }

   public static void prepareEmitters(ParticleEffect eff) {
      Iterator emitters = eff.b().iterator();

      while(emitters.hasNext()) {
         ParticleEmitter emitter = (ParticleEmitter)emitters.next();
         Sprite sprite = emitter.b();
         AssetPaths.applyFilter(sprite.n());
         // AssetPaths.applyFilter runs on sprite.n() for every emitter, but sprite.a(false, true)
         // runs only while sprite.s() is false.
         if(!sprite.s()) {
            sprite.a(false, true);
         }
      }

   }

   public static String queueParticleEffect(String fileName, String imgs) {
      String path = AssetPaths.effectPath(fileName);
      com.badlogic.gdx.a.a.i param = new com.badlogic.gdx.a.a.i();
      // The image directory goes through picPath, the same mapping atlases use, while the effect
      // file goes through effectPath.
      param.b = AssetPaths.picPath(imgs);
      queue(path, ParticleEffect.class, param);
      return path;
   }

   public static String queueSound(String fileName) {
      String path = AssetPaths.audioPath(fileName);
      queue(path, Sound.class, null);
      return path;
   }

   public static String queueWithLoader(String key, AssetLoader loader) {
      // Each call gets a new LoaderParams carrying loader to ObjectLoader; key is queued unchanged
      // under Object.class.
      LoaderParams param = new LoaderParams((byte)0);
      param.loader = loader;
      queue(key, Object.class, param);
      return key;
   }

   public static boolean isLoaded(String assetName) {
      return manager.b(assetName);
   }

   public static void unloadFile(String fileName) {
      manager.c(fileName);
   }

   public static void unloadAtlas(String atlasName) {
      // Goes through picPath so the name matches the key that getAtlas and queueAtlas use.
      String atlasX = AssetPaths.picPath(atlasName);
      manager.c(atlasX);
   }
}
