// Stand-in for part of libGDX: AssetManager under its obfuscated name. Loads one queued task per d() (update),
// an asynchronous loader's part on the loading thread, waited for; b() finishes all. Sounds and music are inert
// objects (nothing is played).
package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {
	private final HashMap<Class, com.badlogic.gdx.a.a.b> loaders = new HashMap<>();
	private final LinkedHashMap<String, Object> assets = new LinkedHashMap<>();
	private final HashMap<String, Class> types = new HashMap<>();
	private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
	private int loaded, toLoad;
	private final com.badlogic.gdx.utils.async.AsyncExecutor executor = new com.badlogic.gdx.utils.async.AsyncExecutor();

	/** setLoader(type, loader) */
	public void a(Class type, com.badlogic.gdx.a.a.b loader) {
		loaders.put(type, loader);
	}

	/** load(fileName, type, parameter) */
	public void a(String fileName, Class type, c parameter) {
		if (queue.isEmpty()) loaded = toLoad = 0;
		// A name that is already loaded or queued is skipped without a reference count or type
		// check, whereas libGDX counts references and throws on a different type.
		if (types.containsKey(fileName)) return;
		for (Object[] task : queue) if (task[0].equals(fileName)) return;
		queue.add(new Object[] {fileName, type, parameter});
		toLoad++;
	}

	/** update: runs one queued task; true when nothing is left */
	public boolean d() {
		Object[] task = queue.poll();
		if (task != null) {
			String name = (String) task[0];
			Class type = (Class) task[1];
			try {
				assets.put(name, load(name, type, (c) task[2]));
				types.put(name, type);
			} catch (Throwable ex) {
				throw new GdxRuntimeException("Couldn't load asset: " + name, ex);
			}
			loaded++;
		}
		return queue.isEmpty();
	}

	private Object load(String name, Class type, c parameter) {
		com.badlogic.gdx.a.a.b loader = loaders.get(type);
		if (loader != null) {
			com.badlogic.gdx.c.f file = loader.a(name);
			executor.a(() -> {
				loader.b(name, file, parameter);
				return null;
			}).a();
			return loader.a(this, name, file, parameter);
		}
		com.badlogic.gdx.c.f file = Gdx.files.b(name);
		if (type == TextureAtlas.class) return new TextureAtlas(file);
		// Only the flip flag is read; the parameter's min and mag filters are not applied, unlike
		// libGDX's font loader.
		if (type == BitmapFont.class) return new BitmapFont(file, parameter != null && ((com.badlogic.gdx.a.a.d) parameter).c);
		if (type == ParticleEffect.class) {
			String dir = parameter == null ? null : ((com.badlogic.gdx.a.a.i) parameter).b;
			ParticleEffect effect = new ParticleEffect();
			effect.load(file, dir == null ? file.parent() : Gdx.files.b(dir));
			return effect;
		}
		if (type == com.badlogic.gdx.audio.Music.class) return new Music();
		if (type == com.badlogic.gdx.audio.Sound.class) return new Sound();
		throw new GdxRuntimeException("No loader for type: " + type.getName());
	}

	/** finishLoading */
	public void b() {
		while (!d()) ;
	}

	/** getProgress */
	public float c() {
		return toLoad == 0 ? 1 : Math.min(1, loaded / (float) toLoad);
	}

	/** isLoaded(fileName) */
	public boolean b(String fileName) {
		return assets.get(fileName) != null;
	}

	/** isLoaded(fileName, type) */
	public boolean b(String fileName, Class type) {
		return assets.get(fileName) != null && types.get(fileName) == type;
	}

	/** get(fileName, type) */
	public Object a(String fileName, Class type) {
		if (!b(fileName, type)) throw new GdxRuntimeException("Asset not loaded: " + fileName);
		return assets.get(fileName);
	}

	/** getAssetFileName(asset) */
	public String a(Object asset) {
		for (Map.Entry<String, Object> entry : assets.entrySet()) if (entry.getValue() == asset) return entry.getKey();
		return null;
	}

	/** unload(fileName) */
	public void c(String fileName) {
		// Drops the asset at once, without disposing it or counting references, and ignores names
		// never loaded, for which libGDX throws.
		assets.remove(fileName);
		types.remove(fileName);
		queue.removeIf(task -> task[0].equals(fileName));
	}

	private static final class Music implements com.badlogic.gdx.audio.Music {
		private boolean playing;

		public void d() {
			playing = true;
		}

		public void c() {
			playing = false;
		}

		public void e() {
			playing = false;
		}

		public boolean b() {
			return playing;
		}

		public void a(boolean looping) {
		}

		public void a(float volume) {
		}
	}

	private static final class Sound implements com.badlogic.gdx.audio.Sound {
		private static long ids;

		public long a(float volume) {
			return ++ids;
		}

		public long b(float volume) {
			return ++ids;
		}

		public void d() {
		}

		public void b() {
		}

		public void c() {
		}
	}
}
