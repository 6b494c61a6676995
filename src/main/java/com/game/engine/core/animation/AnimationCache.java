/*
 * Keeps every loaded AnimationData in a static map keyed "folder@name", filled by load from one
 * JSON file per folder and read by AnimationActor and ElementNode. A second map holds, per folder,
 * the atlas names that ElementNode records while building nodes for actors of that group. unload
 * drops the folder's keys and then uses that list to release the atlases. load skips a folder that
 * isLoaded already finds.
 */
package com.game.engine.core.animation;

import com.game.app.engine.script.ActionScriptLoader;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.AssetPaths;
import com.prisavia.unlock.StringUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.x;

import java.util.Iterator;

public final class AnimationCache {
	private static ScriptHandler instance;
	
	/**
	 * Keyed by makeKey(folder, name).
	 */
	private static x animationData = new x();
	
	/**
	 * Maps a folder name to the Array of atlas directory names used by that folder's animations.
	 */
	private static x loadedPacks = new x();

	private static ScriptHandler sharedInstance;
	
	public static ScriptHandler getSharedInstance() {
		return sharedInstance;
	}
	
	public static Array getLoadedPack(final String folder) {
		return (Array) loadedPacks.c(folder);
	}

    /**
     * ("hero", "run") gives "hero@run"; unload matches the prefix "hero@", so a folder named
     * "heroes" is not caught.
     */
    protected static String makeKey(String group, String name) {
        return new StringBuilder(group).append("@").append(name).toString();
    }

    /**
     * Lines that ActionScriptLoader.splitLine turns into null are dropped; null or empty input
     * gives null, not an empty array, and AnimationActor checks for that before reading frame
     * scripts.
     */
    private static String[][] parseScripts(String[] strs) {
        String[][] script = null;
        if (strs != null && strs.length != 0) {
            Array out = new Array();
            for (int i = 0; i < strs.length; i++) {
                String[] s = ActionScriptLoader.splitLine(strs[i]);
                if (s != null) {
                    out.a(s);
                }
            }
            script = (String[][]) out.a(String[].class);
        }
        return script;
    }
	
	protected static AnimationData getAnimation(String key) {
		return (AnimationData) animationData.c(key);
	}

    protected static AnimationData getAnimation(String group, String name) {
        return getAnimation(makeKey(group, name));
    }

	public static String[] getAnimationNames() {
		return (String[]) animationData.c().b().a(String.class);
	}
	
	public static ScriptHandler getInstance() {
		return (ScriptHandler) instance;
	}

	/**
	 * Scans every cached animation and returns true at the first one from folder.
	 */
	public static boolean isLoaded(String folder) {
		boolean loaded = false;

		Iterator<AnimationData> iterator = animationData.d().iterator();
		while (true) {
			if (iterator.hasNext()) {
				AnimationData data = iterator.next();
				if (data.folder.equals(folder)) {
					loaded = true;
					break;
				}
				else {
					continue;
				}
			}
			
			return loaded;
		}

		return loaded;
	}

	/**
	 * Each array entry becomes one AnimationData; a frame's delay is read as a float and
	 * truncated, so 2.9 becomes 2 entries in FrameCursor's map.
	 */
	public static void load(String folder) {
		if (isLoaded(folder)) return;
		JsonReader json = new JsonReader();

		JsonValue animRoot = json.parse(AssetPaths.loadFile(AssetPaths.animPath(folder) + ".json"));
		for (int i = 0; i < animRoot.size; ++i) {
			JsonValue animation = animRoot.a(i);
			String name = animation.getString("name");
			if (animationData.a(name)) {
				return;
			}
			float originX = animation.getFloat("originX");
			float originY = animation.getFloat("originY");
			float width = animation.getFloat("w");
			float height = animation.getFloat("h");

            String[] scriptStr = StringUtils.toStringArray(animation.a("script"));

			JsonValue frames = animation.a("frames");
			Frame[] animationFrames = new Frame[frames.size];
			FrameElement[][] frameElements = new FrameElement[frames.size][];

			for (int j = 0; j < frames.size; ++j) {
				JsonValue frame = frames.a(j);
				float delay = frame.getFloat("delay");
				JsonValue elements = frame.a("elements");
				frameElements[j] = new FrameElement[elements.size];
				for (int k = 0; k < elements.size; ++k) {
					JsonValue element = elements.a(k);
					FrameElement e = frameElements[j][k] = new FrameElement(null);
					e.resDir = element.getString("res_dir");
					e.resName = element.getString("res_name");
					// ElementNode treats resType 0 as an atlas region and any other value as a
					// nested animation keyed by resDir@resName.
					e.resType = (byte) element.getInt("res_type");

					// type 2 refers to an animation of the same folder
					if (e.resType == 2) {
						// A nested reference therefore needs only its animation name.
						e.resDir = folder;
					}

					e.name = element.getString("name");
					e.curFrame = (short) element.getInt("curFrame");
					e.posX = element.getFloat("x");
					e.posY = element.getFloat("y");
					e.width = element.getFloat("w");
					e.height = element.getFloat("h");
					e.originX = element.getFloat("originX");
					e.originY = element.getFloat("originY");
					e.scaleX = element.getFloat("scaleX");
					e.scaleY = element.getFloat("scaleY");
					e.rotation = element.getFloat("rotation");
					e.transMode = (byte) element.getInt("transMode");
					e.argb = element.getInt("argb");

                    e.script = StringUtils.toStringArray(element.a("script"));
				}

                // Frame scripts go through parseScripts; element scripts stay as raw strings.
                String[] frameScripts = StringUtils.toStringArray(frame.a("script"));
                animationFrames[j] = new Frame((int) delay, parseScripts(frameScripts));

			}
            animationData.a(makeKey(folder, name),
                    new AnimationData(folder, name, originX, originY, width, height, parseScripts(scriptStr), animationFrames, frameElements));
			loadedPacks.a(folder, new Array());
		}
	}
	
	/**
	 * Drops every cached key starting with "folder@", then the recorded atlases and the folder
	 * file.
	 */
	public static void unload(String folder) {
		// Keys are copied into a list first, so removing entries from the map does not disturb
		// this iteration.
		Iterator<String> it = java.util.Arrays.asList(getAnimationNames()).iterator();
		while (it.hasNext()){
			String key = it.next();
			String folderName = key;
			if (folderName.startsWith(makeKey(folder, ""))){
				animationData.d(key);
			}
		}
		
		// Each recorded name is unloaded as name + ".pack", the same path ElementNode passed to
		// Assets.getAtlas.
		Array pack = getLoadedPack(folder);
		Iterator<String> iterator = pack.iterator();
		
		while (iterator.hasNext()) {
			String file = iterator.next();
			Assets.unloadAtlas(file + ".pack");

            System.out.println("animation unload texture _____________ " + file + ".pack");
		}
		
		System.out.println("animation unload _____________ " + AssetPaths.animPath(folder));

		Assets.unloadFile(folder);
	}
	
}
