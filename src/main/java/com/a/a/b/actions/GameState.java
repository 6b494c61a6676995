/*
 * Keeps the player's progress and run settings in static fields that the rest of the game reads
 * and changes through these methods. Gold, kills, score and ability levels unlock achievements as
 * they cross fixed thresholds, and initFromConfig and initSkills derive per-run limits from the
 * levels in Upgrade.upgrades. readState and writeState move the saved part of this state through a
 * stream and must keep the same field order and widths. Several methods also call into the HUD,
 * the hero plane or UserConfig.
 */
package com.a.a.b.actions;

import com.game.shooter.logic.sprite.plane.BossEnemy;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.a.a.b.menu.ChoiceScreen;
import com.a.a.b.menu.MainMenuScreen;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class GameState {
	public static boolean soundMuted;
	private static BossEnemy boss;
	private static int gold;
	private static int goldRemainder;
	private static int level;
	private static int kills;
	private static int upgradeLevel;
	private static int score;
	private static int maxPower;
	private static int totalGold;
	private static int attackPower;
	private static int round = 1;
	private static int difficulty = 1;
	/** Spare lives in stock. */
	private static int stamina = 2;
	/** Shields in stock: a hit spends one before it costs a life. */
	private static int experience = 0;
	/** Bombs in stock. */
	private static int combo = 0;
	private static int maxSlots = 5;
	private static int bonus = 0;
	private static int extraBonus = 0;
	private static int maxHealth = 3;
	private static int maxEnergy = 100;
	private static int gainRate = 0;
	private static byte version = 0;
	private static byte[] counters = new byte[4];
	private static byte[] abilityLevels = new byte[10];
	private static boolean[] achieved = new boolean[20];

	public static int decrementExperience() {
		return --experience;
	}

	public static void resetRound() {
		round = 1;
	}

	public static void resetAttackPower() {
		attackPower = 6;
	}

	/**
	 * Copies maxPower straight into upgradeLevel without the cap of 4 that setUpgradeLevel
	 * applies, then reapplies the user configuration.
	 */
	public static void applyMaxPower() {
		upgradeLevel = maxPower;
		UserConfig.apply();
	}

	/**
	 * Call after Upgrade.upgrades is filled, since indexes 0 to 5 are read. For example level 2 at
	 * index 5 gives maxEnergy 2 * 20 + 100 = 140.
	 */
	public static void initFromConfig() {
		gainRate = GameState.computeMultiplier(Upgrade.upgrades[0].getLevel());
		initSkills();
		int upgradeValue = Upgrade.upgrades[2].getLevel();
		maxPower = GameState.computeSlots(upgradeValue);
		bonus = GameState.computeBonus(upgradeValue);
		maxHealth = Upgrade.upgrades[3].getLevel() + 3;
		maxSlots = Upgrade.upgrades[4].getLevel() + 5;
		maxEnergy = Upgrade.upgrades[5].getLevel() * 20 + 100;
	}

	public static void initSkills() {
		int val = Upgrade.upgrades[1].getLevel();
		attackPower = GameState.computeAttackPower(val);
		extraBonus = GameState.computeExtraBonus(val);
	}

	/**
	 * A null HUD gauge is skipped, so the count still rises without one.
	 */
	public static int incrementCombo() {
		if (FightHud.gauge != null) {
			FightHud.gauge.a(false);
		}
		return ++combo;
	}

	/**
	 * totalGold only grows here and is not lowered by spendGold, so the thresholds follow lifetime
	 * earnings; once passed, every later call unlocks the achievement again.
	 */
	public static void addGold(int amount) {
		gold += amount;
		if ((totalGold += amount) >= 10000) {
			Achievement.unlock(13);
		}
		if (totalGold >= 50000) {
			Achievement.unlock(14);
		}
		if (totalGold >= 100000) {
			Achievement.unlock(15);
		}
	}

	/**
	 * A level never goes down: the stored value is the larger of old and new. Achievements from 27
	 * upward unlock once per step of the lowest level across all ten slots, so if every slot is at
	 * least 2, achievements 27 and 28 unlock.
	 */
	public static void setAbilityLevel(int index, int level) {
		GameState.abilityLevels[index] = (byte) Math.max(GameState.abilityLevels[index], level);
		int min = GameState.abilityLevels[0];
		for (byte value : GameState.abilityLevels) {
			min = Math.min(value, min);
		}

		for (int i = 0; i < min; ++i) {
			Achievement.unlock(i + 27);
		}
	}

	public static void setAchieved(int index, boolean achieved) {
		GameState.achieved[index] = achieved;
	}

	public static void setBoss(BossEnemy boss) {
		GameState.boss = boss;
	}

	/**
	 * Must read in exactly the order and widths writeState writes: bytes, ints, shorts, the two
	 * byte arrays, then one boolean per shown flag and per achievement.
	 */
	public static void readState(DataInputStream input) throws IOException {
		version = input.readByte();
		MainMenuScreen.startYear = input.readInt();
		MainMenuScreen.startMonth = input.readInt();
		MainMenuScreen.startDay = input.readInt();
		MainMenuScreen.signInDays = input.readByte();
		ChoiceScreen.firstVisit = input.readBoolean();
		MainMenuScreen.skipIntro = input.readBoolean();
		round = input.readByte();
		stamina = input.readByte();
		level = input.readByte();
		kills = input.readInt();
		experience = input.readShort();
		gold = input.readInt();
		totalGold = input.readInt();
		score = input.readInt();
		combo = input.readShort();
		input.read(abilityLevels);
		input.read(counters);

		for (int i = 0; i < ChoiceScreen.shownFlags.length; ++i) {
			ChoiceScreen.shownFlags[i] = input.readBoolean();
		}

		for (int i = 0; i < achieved.length; ++i) {
			achieved[i] = input.readBoolean();
		}
	}

	public static void writeState(DataOutputStream output) throws IOException {
		output.writeByte(version);
		// The three calendar fields are saved where readState fills the start date fields, with
		// one added to the second, so a save records the calendar's current value rather than the
		// loaded one.
		output.writeInt(MainMenuScreen.calendar.get(1));
		output.writeInt(MainMenuScreen.calendar.get(2) + 1);
		output.writeInt(MainMenuScreen.calendar.get(5));
		output.writeByte(MainMenuScreen.signInDays);
		output.writeBoolean(ChoiceScreen.firstVisit);
		output.writeBoolean(MainMenuScreen.skipIntro);
		// round, stamina and level are narrowed to one byte and experience and combo to a short,
		// so larger values do not survive a save.
		output.writeByte(round);
		output.writeByte(stamina);
		output.writeByte(level);
		output.writeInt(kills);
		output.writeShort(experience);
		output.writeInt(gold);
		output.writeInt(totalGold);
		output.writeInt(score);
		output.writeShort(combo);
		output.write(abilityLevels);
		output.write(counters);

		for (int i = 0; i < ChoiceScreen.shownFlags.length; ++i) {
			output.writeBoolean(ChoiceScreen.shownFlags[i]);
		}

		for (int i = 0; i < achieved.length; ++i) {
			output.writeBoolean(achieved[i]);
		}
	}

	/**
	 * level indexes the four counters, so it must be 0 to 3. Each counter stops at 127, the byte
	 * maximum. The loop stops at the first counter below 3, so achievement 9 unlocks only when all
	 * four have reached 3.
	 */
	public static void updateCounters() {
		if (GameState.counters[level] < 127) {
			GameState.counters[level]++;
		}

		for (int i = 0; i < GameState.counters.length && GameState.counters[i] >= 3; ++i) {
			if (i == GameState.counters.length - 1) {
				Achievement.unlock(9);
			}
		}
	}

	/**
	 * For example gainRate 40 and baseAmount 7 give scaled 280: gold gains 2 + 7 = 9 and
	 * goldRemainder gains 80; a second such call makes it 160, so one more gold is added and 60
	 * carries on. Each call adds at most 99, so one subtraction keeps the remainder below 100.
	 */
	public static void earnGold(int baseAmount) {
		int scaled = gainRate * baseAmount;
		addGold(scaled / 100 + baseAmount);
		// hundredths left over from the percentage bonus are carried to later calls
		goldRemainder += scaled % 100;
		if (goldRemainder >= 100) {
			addGold(1);
			goldRemainder -= 100;
		}
	}

	public static void incrementKills() {
		if (++kills >= 500) {
			Achievement.unlock(10);
		}
		if (kills >= 1000) {
			Achievement.unlock(11);
		}
		if (kills >= 2000) {
			Achievement.unlock(12);
		}
	}

	public static void addScore(int amount) {
		if ((score += amount) >= 100000) {
			Achievement.unlock(16);
		}
		if (score >= 200000) {
			Achievement.unlock(17);
		}
		if (score >= 500000) {
			Achievement.unlock(18);
		}
	}

	public static byte getAbilityLevel(int index) {
		return GameState.abilityLevels[index];
	}

	public static int incrementStamina() {
		return ++stamina;
	}

	/**
	 * Assumes EffectManager.getHero() returns a plane, since its shield is updated with no null
	 * check; setExperience does the same.
	 */
	public static int gainExperience() {
		GameState.experience++;
		EffectManager.getHero().updateShield();
		return GameState.experience;
	}

	/**
	 * The level is clamped to 0 to 5, so the gold bonus percentage is 0 to 100 in steps of 20.
	 */
	public static int computeMultiplier(int data) {
		return Math.max(0, Math.min(5, data)) * 20;
	}

	/**
	 * Works out to bonus + 100, for example 150 when bonus is 50.
	 */
	public static int getBonusPercent() {
		return (bonus + 100) * 100 / 100;
	}

	public static boolean isAchieved(int index) {
		return achieved[index];
	}

	public static int getCombo() {
		return GameState.combo;
	}

	/**
	 * Clamped levels 0 to 5 give 0, 0, 50, 50, 100, 100.
	 */
	public static int computeBonus(int data) {
		return Math.max(0, Math.min(5, data)) / 2 * 50;
	}

	/**
	 * Clamped levels 0 to 5 give 0, 1, 1, 2, 2, 3.
	 */
	public static int computeSlots(int data) {
		return (Math.max(0, Math.min(5, data)) + 1) / 2;
	}

	public static BossEnemy getBoss() {
		return boss;
	}

	public static int getDifficulty() {
		return difficulty;
	}

	/**
	 * Levels 0, 1-2, 3-4 and 5 give 0, 2, 4 and 6. resetAttackPower sets the top value, 6.
	 */
	public static int computeAttackPower(int data) {
		return (Math.max(0, Math.min(5, data)) + 1) / 2 * 2;
	}

	public static int getMaxHealth() {
		return maxHealth;
	}

	public static int computeExtraBonus(int data) {
		return Math.max(0, Math.min(5, data)) / 2 * 50;
	}

	public static int getGold() {
		return GameState.gold;
	}

	public static void spendGold(int amount) {
		GameState.gold -= amount;
	}

	public static float getTimeLeft() {
		PlayerPlane plane = EffectManager.getHero();
		return plane == null ? 0.0F : plane.getPower();
	}

	public static void setCombo(int value) {
		combo = value;
		if (FightHud.gauge != null && value > 0) {
			FightHud.gauge.a(false);
		}
	}

	public static int getLevel() {
		return level;
	}

	public static void setDifficulty(int value) {
		difficulty = value;
	}

	public static int getKills() {
		return GameState.kills;
	}

	public static void setLevel(int value) {
		level = value;
	}

	public static int getUpgradeLevel() {
		return GameState.upgradeLevel;
	}

	/**
	 * Values above 4 become 4, and UserConfig.apply runs only when the level actually changes.
	 */
	public static void setUpgradeLevel(int value) {
		value = Math.min(value, 4);
		if (upgradeLevel != value) {
			upgradeLevel = value;
			UserConfig.apply();
		}
	}

	public static int getStamina() {
		return GameState.stamina;
	}

	public static void setStamina(int value) {
		GameState.stamina = value;
	}

	public static int getRound() {
		return round;
	}

	public static void setExperience(int value) {
		experience = value;
		EffectManager.getHero().updateShield();
	}

	/**
	 * Maps round numbers onto 1 to 10 repeating: rounds 1 and 11 give 1, round 23 gives 3.
	 */
	public static int getCycle() {
		return (round - 1) % 10 + 1;
	}

	public static int getScore() {
		return GameState.score;
	}

	public static int getExperience() {
		return experience;
	}

	public static int getTotalGold() {
		return GameState.totalGold;
	}

	public static int getExtraBonusPercent() {
		return (extraBonus + 100) * 100 / 100;
	}

	public static int getAttackPower() {
		return attackPower;
	}

	public static int upgrade() {
		if (upgradeLevel < 4) {
			upgradeLevel++;
			UserConfig.apply();
		}
		return upgradeLevel;
	}

	public static void nextRound() {
		round++;
	}

	public static int decrementStamina() {
		return --stamina;
	}
}
