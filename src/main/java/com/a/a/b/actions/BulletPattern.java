/*
 * Loads bullet emission patterns from text files and keeps them in a static map, where
 * findPatterns looks them up by name. The registerSystemFiles and registerUserFiles methods read a
 * list file, record the listed names and queue each named file with the shared loader. The
 * matching load methods then fetch each parsed array and store it under the file name minus its
 * last two characters, so a register method must run before its load method. Parsing turns every
 * bracketed section of a file into one pattern whose key=value lines fill its fields.
 */
package com.a.a.b.actions;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.a.a.b.a.actor.ActorPart;
import com.game.shooter.engine.scene.actions.SpiralEmitAction;
import com.game.shooter.play.actor.bullet.BulletType;
import com.prisavia.unlock.AssetLoader;
import com.prisavia.unlock.AssetPaths;
import com.prisavia.unlock.Assets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

public final class BulletPattern {
	/**
	 * Section title taken from between the brackets; it also labels parse errors.
	 */
	protected String name;
	protected BulletType bulletType;
	protected float offX, offY;
	protected int group, num, model;
	protected float speed, speedDelta, degree, degreeDelta;
	protected float groupDegreeDelta, groupWaitTime, waitTime, delay, duration;
	protected float maxDeltaDegree;
	protected float minSpeed, maxSpeed, deltaSpeed;
	protected float burstTime;
	/**
	 * deltaSpeedChange starts as true when a section omits it, while the other fields keep Java
	 * defaults of zero, false or null.
	 */
	protected boolean deltaSpeedChange = true,canThrough;
	protected String shooterPath;

	/**
	 * Maps a pattern name to the array of sections parsed from one file.
	 */
	static HashMap patterns = new HashMap();
	private static String[] systemNames, userNames;
	final static AssetLoader loader = new PatternLoader();

	public static void loadSystemPatterns() {
		BulletPattern[] array;
		for (String fileName : systemNames) {
			array = (BulletPattern[]) Assets.getOrLoad(AssetPaths.fireEffectPath(fileName),
					loader);
			// Dropping the last two characters turns a listed name such as "ring.p" into the key
			// "ring".
			patterns.put(fileName.substring(0, fileName.length() - 2), array);
		}
	}

	/**
	 * Reads body lines from the reader that parseFile is already using, so it picks up right after
	 * the section header. It stops at a "- end -" line or at end of stream, and it ignores unknown
	 * keys.
	 */
	private void parseBody(BufferedReader reader) throws IOException {
		try {
			String line, key, value;
			int separator;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.equals(""))
					continue;
				if (line.equals("- end -"))
					break;
				// Lines starting with a dash are skipped, so this check must come after the "- end
				// -" test or that marker would be skipped as well.
				if (line.charAt(0) == '-') {
					continue;
				}
				// A non-blank line without '=' gives -1 here, which makes substring throw. That
				// error is rewrapped below.
				separator = line.indexOf("=");
				key = line.substring(0, separator).trim();
				value = line.substring(separator + 1).trim();
				if (key.equals("bulletType")) {
					// The value is an index into the BulletType enum order, so an index out of
					// range throws.
					this.bulletType = BulletType.values()[Integer
							.parseInt(value)];
				} else if (key.equals("model")) {
					this.model = Integer.parseInt(value);
				} else if (key.equals("offX")) {
					this.offX = Float.parseFloat(value);
				} else if (key.equals("offY")) {
					this.offY = Float.parseFloat(value);
				} else if (key.equals("group")) {
					this.group = Integer.parseInt(value);
				} else if (key.equals("num")) {
					this.num = Integer.parseInt(value);
				} else if (key.equals("speed")) {
					this.speed = Float.parseFloat(value);
				} else if (key.equals("speedDelta")) {
					this.speedDelta = Float.parseFloat(value);
				} else if (key.equals("degree")) {
					this.degree = Float.parseFloat(value);
				} else if (key.equals("degreeDelta")) {
					this.degreeDelta = Float.parseFloat(value);
				} else if (key.equals("groupDegreeDelta")) {
					this.groupDegreeDelta = Float.parseFloat(value);
				} else if (key.equals("waitTime")) {
					this.waitTime = Float.parseFloat(value);
				} else if (key.equals("groupWaitTime")) {
					this.groupWaitTime = Float.parseFloat(value);
				} else if (key.equals("delay")) {
					this.delay = Float.parseFloat(value);
				} else if (key.equals("duration")) {
					this.duration = Float.parseFloat(value);
				} else if (key.equals("maxDeltaDegree")) {
					this.maxDeltaDegree = Float.parseFloat(value);
				} else if (key.equals("minSpeed")) {
					this.minSpeed = Float.parseFloat(value);
				} else if (key.equals("maxSpeed")) {
					this.maxSpeed = Float.parseFloat(value);
				} else if (key.equals("deltaSpeed")) {
					this.deltaSpeed = Float.parseFloat(value);
				} else if (key.equals("deltaSpeedChange")) {
					this.deltaSpeedChange = Boolean.parseBoolean(value);
				} else if (key.equals("burstTime")) {
					this.burstTime = Float.parseFloat(value);
				} else if (key.equals("canThrough")) {
					this.canThrough = Boolean.parseBoolean(value);
				} else if (key.equals("shooterPath")) {
					// The literal text "null" stores a real null.
					if (value.equals("null")) {
						value = null;
					}
					this.shooterPath = value;
				}
			}
		} catch (RuntimeException ex) {
			// parseFile sets name before calling parseBody, so the rethrown message names the
			// failing section.
			if (name != null) {
				throw new RuntimeException("Error parsing data: " + name, ex);
			} else {
				throw ex;
			}
		}
	}

	public static BulletPattern[] parseFile(FileHandle file) {
		InputStream inStream = file.read();
		BufferedReader reader;
		try {
			reader = new BufferedReader(new InputStreamReader(inStream), 512);
		} catch (Exception ex) {
			throw new GdxRuntimeException("读取文件错误: " + file, ex);
		}
		String line;
		try {
			// Header lines before the first "[...]" section are parsed but not kept.
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() > 0 && line.charAt(0) == '[')
					break;
				// Header lines without '=', including blank ones, are skipped.
				int separator = line.indexOf("=");
				if (separator < 0)
					continue;
				String key = line.substring(0, separator).trim();
				String value = line.substring(separator + 1).trim();
				if (key.equals("offX")) {
					Float.parseFloat(value);
				} else if (key.equals("offY")) {
					Float.parseFloat(value);
				}
			}
			Vector stages = new Vector();
			BulletPattern stage;
			// Starts from the first section header found above; if there was none, line is null
			// and the result is an empty array.
			while (line != null) {
				line = line.trim();
				// For example, "[wave]" creates a pattern named "wave". Non-header lines between
				// sections are ignored.
				if (!line.equals("") && line.charAt(0) == '['
						&& line.charAt(line.length() - 1) == ']') {
					stage = new BulletPattern();
					stage.name = line.substring(1, line.length() - 1);
					// A section other than the last must end with "- end -". Otherwise the next
					// header, which has no '=', is read as a body line and makes parsing fail.
					stage.parseBody(reader);
					stages.add(stage);
				}

				line = reader.readLine();
			}
			BulletPattern[] arrReturn = new BulletPattern[stages.size()];
			stages.toArray(arrReturn);

			try {
				reader.close();
			} catch (IOException ignored) {
			}
			return arrReturn;
		} catch (IOException ex) {
			throw new GdxRuntimeException("读取文件错误: " + file, ex);
		}
	}

	/**
	 * Only the group, count, timing, angle-step and speed-step values go to the spawner; speed,
	 * degree and the other fields are read through the getters.
	 */
	public final SpiralEmitAction createSpawner(ActorPart shooter) {
		return SpiralEmitAction.obtain(shooter, group,
				groupWaitTime, groupDegreeDelta, num, waitTime, degreeDelta,
				speedDelta, delay);
	}

	/**
	 * Returns null when no file was loaded under that name.
	 */
	public static BulletPattern[] findPatterns(String name) {
		return (BulletPattern[]) patterns.get(name);
	}

	/**
	 * User files come from the "user/" folder into the same map, so a user file whose key matches
	 * a system key replaces it if loaded later.
	 */
	public static void loadUserPatterns() {
		BulletPattern[] array;
		for (String fileName : userNames) {
			array = (BulletPattern[]) Assets.getOrLoad(
					AssetPaths.fireEffectPath("user/" + fileName), loader);
			patterns.put(fileName.substring(0, fileName.length() - 2), array);
		}
	}

	/**
	 * Each line of list.txt names one pattern file. The same names are reused later by
	 * loadSystemPatterns.
	 */
	public static void registerSystemFiles() {
		String[] lines = GameAssets.readLines(AssetPaths
				.fireEffectPath("list.txt"));
		systemNames = lines;
		for (String string : lines) {
			Assets.queueWithLoader(AssetPaths.fireEffectPath(string), loader);
		}
	}

	public static void registerUserFiles() {
		String[] lines = GameAssets.readLines(AssetPaths
				.fireEffectPath("user/" + "list.txt"));
		userNames = lines;
		for (String string : lines) {
			Assets.queueWithLoader(
					AssetPaths.fireEffectPath("user/" + string), loader);
		}
	}

	public boolean canThrough() {
		return canThrough;
	}

	public BulletType getBulletType() {
		return bulletType;
	}

	public float getBurstTime() {
		return burstTime;
	}

	public float getDegree() {
		return degree;
	}

	public float getDeltaSpeed() {
		return deltaSpeed;
	}

	public float getDuration() {
		return duration;
	}

	public float getMaxDeltaDegree() {
		return maxDeltaDegree;
	}

	public float getMaxSpeed() {
		return maxSpeed;
	}

	public float getMinSpeed() {
		return minSpeed;
	}

	public int getModel() {
		return model;
	}

	/**
	 * Null when the section omitted the key or set it to "null".
	 */
	public String getShooterPath() {
		return shooterPath;
	}

	public float getSpeed() {
		return speed;
	}

	public float getOffX() {
		return offX;
	}

	public float getOffY() {
		return offY;
	}

	public boolean getDeltaSpeedChange() {
		return deltaSpeedChange;
	}

}
