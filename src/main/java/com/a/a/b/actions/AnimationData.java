/*
 * Holds animation records loaded from a binary stream into two static tables, one for bosses and
 * one for enemies, which getBoss and getEnemy index by position. Each loader reads a signed short
 * count and then, for each record, a fixed sequence of fields, most of them a short byte length
 * followed by that many UTF-8 bytes. The literal text "Null" marks an absent field and leaves it
 * null. A loader must run before its getter, since the table is null until then; a failed read is
 * printed and keeps the entries read so far.
 */
package com.a.a.b.actions;

import com.prisavia.unlock.StringUtils;

import java.io.DataInputStream;

public final class AnimationData {
	private static AnimationData[] bossAnimations;
	private static AnimationData[] enemyAnimations;
	private String name;
	private String[] labels;
	private int[][] boxes;
	private int[][] hitBoxes;
	private String alias;
	private String key;

	/**
	 * Throws if the boss table was never loaded or id is outside 0 to count - 1.
	 */
	public static AnimationData getBoss(int id) {
		return bossAnimations[id];
	}

	public static void loadBossAnimations(DataInputStream input) {
		try {
			short count = input.readShort();
			bossAnimations = new AnimationData[count];

			for (int i = 0; i < count; ++i) {
				bossAnimations[i] = new AnimationData();

				// Every text field has the same layout: a short length, then exactly that many
				// bytes, which readFully waits for or fails on.
				byte[] keyBuffer = new byte[input.readShort()];
				input.readFully(keyBuffer);
				String keyStr = new String(keyBuffer, "UTF-8");
				if (keyStr.equals("Null"))
					keyStr = null;
				bossAnimations[i].key = keyStr;

				byte[] aliasBuffer = new byte[input.readShort()];
				input.readFully(aliasBuffer);
				String aliasStr = new String(aliasBuffer, "UTF-8");
				if (aliasStr.equals("Null"))
					aliasStr = null;
				bossAnimations[i].alias = aliasStr;

				byte[] boxBuffer = new byte[input.readShort()];
				input.readFully(boxBuffer);
				String boxStr = new String(boxBuffer, "UTF-8");
				// Boxes arrive as groups split on "/" with integers split on ","; for example
				// "0,0,10,20/4,4,2,2" becomes two arrays, {0,0,10,20} and {4,4,2,2}. A non-numeric
				// token throws and ends the whole load.
				if (!boxStr.equals("Null")) {
					String[] boxGroups = StringUtils.split(boxStr, "/");
					int[][] parsedBoxes = new int[boxGroups.length][];
					for (int j = 0; j < boxGroups.length; ++j) {
						parsedBoxes[j] = Geometry.parseInts(StringUtils.split(boxGroups[j], ","));
					}
					bossAnimations[i].boxes = parsedBoxes;
				}

				byte[] hitBoxBuffer = new byte[input.readShort()];
				input.readFully(hitBoxBuffer);
				String hitBoxStr = new String(hitBoxBuffer, "UTF-8");
				if (!hitBoxStr.equals("Null")) {
					String[] hitBoxGroups = StringUtils.split(hitBoxStr, "/");
					int[][] parsedHitBoxes = new int[hitBoxGroups.length][];
					for (int j = 0; j < hitBoxGroups.length; ++j) {
						parsedHitBoxes[j] = Geometry.parseInts(StringUtils.split(hitBoxGroups[j], ","));
					}
					bossAnimations[i].hitBoxes = parsedHitBoxes;
				}

				// Unlike the other text fields, the name is kept as read, so a stored "Null" stays
				// that text.
				byte[] nameBuffer = new byte[input.readShort()];
				input.readFully(nameBuffer);
				bossAnimations[i].name = new String(nameBuffer, "UTF-8");

				byte[] labelBuffer = new byte[input.readShort()];
				input.readFully(labelBuffer);
				String labelStr = new String(labelBuffer, "UTF-8");
				if (!labelStr.equals("Null")) {
					bossAnimations[i].labels = StringUtils.split(labelStr, ",");
				}
			}
		} catch (Exception e) {
			System.err.println("ERROR load bossAnimation :");
			e.printStackTrace();
		}

	}

	public static AnimationData getEnemy(int id) {
		return enemyAnimations[id];
	}

	public static void loadEnemyAnimations(DataInputStream input) {
		try {
			short count = input.readShort();
			enemyAnimations = new AnimationData[count];

			for (int i = 0; i < count; ++i) {
				enemyAnimations[i] = new AnimationData();
				// Enemy records carry no key in the stream; every entry gets this same fixed text,
				// and hitBoxes stays null.
				enemyAnimations[i].key = "dijiall";

				byte[] aliasBuffer = new byte[input.readShort()];
				input.readFully(aliasBuffer);
				String aliasStr = new String(aliasBuffer, "UTF-8");
				if (aliasStr.equals("Null"))
					aliasStr = null;
				enemyAnimations[i].alias = aliasStr;

				// The enemy layout holds exactly one box as four raw shorts instead of a text
				// field.
				int[][] defaultBoxes = new int[1][4];
				defaultBoxes[0][0] = input.readShort();
				defaultBoxes[0][1] = input.readShort();
				defaultBoxes[0][2] = input.readShort();
				defaultBoxes[0][3] = input.readShort();
				enemyAnimations[i].boxes = defaultBoxes;

				byte[] nameBuffer = new byte[input.readShort()];
				input.readFully(nameBuffer);
				enemyAnimations[i].name = new String(nameBuffer, "UTF-8");

				byte[] labelBuffer = new byte[input.readShort()];
				input.readFully(labelBuffer);
				String labelStr = new String(labelBuffer, "UTF-8");
				if (!labelStr.equals("Null")) {
					enemyAnimations[i].labels = StringUtils.split(labelStr, ",");
				}
			}
		} catch (Exception e) {
			System.err.println("ERROR load enemyAnimation :");
			e.printStackTrace();
		}
	}

	public final String getName() {
		return name;
	}

	public final String[] getLabels() {
		return labels;
	}

	public final int[][] getBoxes() {
		return boxes;
	}

	public final int[][] getHitBoxes() {
		return hitBoxes;
	}

	public final String getAlias() {
		return alias;
	}

	public final String getKey() {
		return key;
	}
}
