/*
 * Keeps the fight screen's effect layers and particle effects in static state behind a single
 * private instance. Three parallel tables name the particle files, their atlases and their counts;
 * loadPackFiles queues those files and createParticles builds an Animation for each, which
 * findParticle and spawnEffect later look up by path. setScreen registers the groups with the
 * SPRITE and EFFECT stage layers and prepares the hero, updateAll refreshes each collection's
 * effect positions, and the clear and reset methods release pooled actors. createHero must run
 * before setScreen, resetView or startLevel, since those dereference hero.
 */
package com.game.core.ui.menu.fight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.BaseScreen;
import com.prisavia.unlock.CameraGroup;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.game.shooter.engine.widget.BackgroundImage;
import com.game.shooter.engine.widget.anim.Animation;
import com.game.shooter.engine.widget.anim.Animator;
import com.game.shooter.engine.scene.actions.BlinkAction;
import com.game.shooter.engine.scene.actions.PoolWaitAction;
import com.a.a.b.actions.BonusData;
import com.a.a.b.actions.GameState;
import com.a.a.b.a.actor.GameActor;
import com.game.shooter.logic.sprite.goods.BonusStage;
import com.game.shooter.logic.sprite.goods.GoodsType;
import com.game.shooter.play.actor.bullet.BlendGroup;
import com.game.shooter.play.actor.bullet.Bullet;
import com.game.shooter.logic.sprite.plane.Bomber;
import com.game.shooter.logic.sprite.plane.Plane;
import com.game.shooter.logic.sprite.plane.PlaneType;
import com.game.shooter.logic.sprite.plane.PlayerPlane;

/**
 * 效果管理
 * 
 */
public final class EffectManager {
	/**
	 * Set true only by startLevel and false by stop and setScreen.
	 */
	private static boolean playing;
	/**
	 * Holds the last argument given to setVisible; false until then.
	 */
	private static boolean visible;
	private static BaseScreen screen;
	/**
	 * setScreen sets this true; afterwards only setEnabled changes it.
	 */
	private static boolean enabled;
	/**
	 * Null until createHero runs.
	 */
	private static PlayerPlane hero;

	/**
	 * The constructor is private and every other member is static, so this object carries no state
	 * of its own.
	 */
	private static EffectManager instance = new EffectManager();

	private static Group effectLayer = new Group();
	private static Group overlayLayer = new Group();
	private static Group rootLayer = new Group();
	private static BlendGroup bottomGroup = new BlendGroup();
	private static BlendGroup crystalGroup = new BlendGroup();
	private static BlendGroup topGroup = new BlendGroup();
	private static BlendGroup hudGroup = new BlendGroup((byte) 0);

	/**
	 * Each collection's contents must match the casts in updateAll: frontEffects and backEffects
	 * take Planes (addPickup, createHero), crystals and pickups take Bullets (addCrystal), and
	 * effects takes BonusStage. Any other actor type in them throws ClassCastException on the next
	 * update.
	 */
	private static CameraGroup frontEffects = new CameraGroup();
	private static CameraGroup effects = new CameraGroup();
	private static CameraGroup backEffects = new CameraGroup();
	private static CameraGroup crystals = new CameraGroup();
	private static CameraGroup pickups = new CameraGroup();

	private static BackgroundImage background = new BackgroundImage();

	/**
	 * folders, atlasNames, atlasFlags and particleCounts are indexed together, so all four must
	 * keep the same length and order. Folders p0 and p0_2 share particleAtlas0.pack. The folder
	 * order is also findParticle's search order, where the first match wins.
	 */
	private final static String[] folders = { "p0", "p0_2", "p1", "p2" };
	private final static String[] atlasNames = { "particleAtlas0",
			"particleAtlas0", "particleAtlas1", "particleAtlas2" };
	/**
	 * createParticles passes this flag to setLoop for every Animation in that folder; only the p0
	 * entries get true.
	 */
	private final static boolean[] atlasFlags = { true, false, false, false };
	/**
	 * Each row is a flat list of name and count pairs: even indexes hold the file name and odd
	 * indexes an Integer. createParticles casts the odd entries, so a non-Integer there throws,
	 * and a row of odd length reads past its end. For example, "boomm", 10 in row 0 becomes
	 * "p0/boomm.p" from particleAtlas0.pack with both counts set to 10.
	 */
	private final static Object[][] particleCounts = {
			{ "baoxian", 8, "bombup", 1, "boomm", 10, "booms", 10, "boss_fire1",
					50, "boss_fire2", 50, "bossdeath", 1, "dianqiu", 1,
					"diaobao", 3, "diji06", 10, "fireball", 50,
					"fireball_boom", 30, "gaonengball", 20, "getcrystal", 20,
					"goods", 3, "hited", 50, "hurt", 5, "laser_fire", 12,
					"laser_hited", 1, "laser_hited_red", 10,
					"laser_hited_red2", 10, "lifeup", 1, "lightball1", 20,
					"lightball1_jz", 20, "lightball2", 20, "lightball2_jz", 20,
					"lock", 40, "mission", 1, "powerup", 5, "shieldup", 3,
					"super", 1, "super2", 1, "super3", 1, "tocrystal", 50,
					"transform", 1, "ui_warning", 1, "user_fire", 5,
					"user_firedian", 5, "user_hited", 1, "user3boom", 20,
					"useshield", 2, "victory", 1, "warning", 1, "powermax", 1 },
			{ "tishi", 1, "ui_libao", 1, "ui_anniu1", 2, "ui_qianghua", 1,
					"ui_bigbutton", 3, "ui_choose_text", 1, "ui_countdown", 1,
					"ui_fanguang", 3, "ui_fanji", 1, "ui_chujianniu", 1,
					"ui_chuangguantiaozhan", 1, "moshen11", 1, "moshen12", 1,
					"moshen21", 1, "moshen22", 1, "moshen31", 1, "moshen32", 1,
					"ui_payscan", 1, "ui_payshine", 1, "ui_tishi4", 1,
					"ui_touchcontinue", 1, "ui_rank_scan", 1, "ui_rank_shine",
					1, "ui_ruqin", 1, "ui_strengthen", 1, "ui_yemiantexiao",
					1, "ui_strenth_uplevel", 5, "ui_jiemian", 1, "ui_tishi1",
					1, "ui_tishi2", 1, "ui_tishi3", 1, "ui_choose_text2", 1,
					"ui_xuanzhejishen", 1 },
			{ "shield", 1, "transforming1", 2, "transforming2", 2,
					"transforming3", 2, "transforming4", 2, "ui_current_rank",
					1, "ui_rank_suipian", 1, "powermax1", 1, "powermax2", 1,
					"powermax3", 1, "powermax4", 1, "bisha", 1, "guangdian", 1,
					"lanbaoshi", 1, "transforming5", 2 },
			{ "ui_leftarrow", 1, "ui_logo5", 1, "ui_rightarrow", 1,
					"ui_tuhaojin", 1, "ui_logo6", 2 } };

	private EffectManager() {
	}

	/**
	 * Only queues files with Assets; nothing in this method finishes loading. Example: i = 1, j =
	 * 0 queues "p0_2/tishi.p" against "particleAtlas0.pack".
	 */
	public static void loadPackFiles() {
		for (int i = 0; i < folders.length; i++) {
			final String folder = folders[i];
			Object[] particles = particleCounts[i];
			String packFile = new StringBuilder(atlasNames[i]).append(".pack")
					.toString();
			// Steps by two so that only the name entries are read and the counts are skipped.
			for (int j = 0; j < particles.length; j += 2) {
				final String fileName = particles[j].toString();
				Assets.queueParticleEffect(new StringBuilder(folder)
												.append("/").append(fileName)
												.append(".p").toString(),
										   packFile);
			}
		}
	}

	/**
	 * Refreshes effect positions for both Bullet collections, the visible crystals and the
	 * invisible pickups alike.
	 */
	public static void updatePickups() {
		SnapshotArray list = crystals.C();
		for (int i = list.c - 1; i >= 0; i--) {
			Bullet obj = (Bullet) list.b(i);
			obj.updateEffectPosition();
		}
		SnapshotArray list2 = pickups.C();
		for (int i = list2.c - 1; i >= 0; i--) {
			Bullet obj = (Bullet) list2.b(i);
			obj.updateEffectPosition();
		}
	}

	public static void stop() {
		playing = false;
	}

	/**
	 * Releases every actor in effects, backEffects, crystals and pickups, stops the bomber boom,
	 * strips the hero, and calls finish on every Animator under the SPRITE and EFFECT groups.
	 * frontEffects is not cleared, so the hero added there by createHero stays in place.
	 */
	public static void resetView() {
		clearGroup(effects);
		clearGroup(backEffects);
		clearGroup(crystals);
		clearGroup(pickups);

		Bomber.stopBoom();

		hero.removeShield();
		hero.detachParts();
		updateChildren(StageManager.getScreenStage(RenderLayer.SPRITE));
		updateChildren(StageManager.getScreenStage(RenderLayer.EFFECT));
		StageManager.getScreenStage(RenderLayer.SPRITE).c(0, 0);
		StageManager.getScreenStage(RenderLayer.EFFECT).c(0, 0);
	}

	/**
	 * Refreshes positions in a fixed sequence: front planes, back planes, Bullets, then
	 * BonusStages, and finally ticks Bomber.
	 */
	public static void updateAll() {
		{
			SnapshotArray list = frontEffects.C();
			for (int i = list.c - 1; i >= 0; i--) {
				((Plane) list.b(i)).updateEffectPosition();
			}
		}
		{
			SnapshotArray list = backEffects.C();
			for (int i = list.c - 1; i >= 0; i--) {
				((Plane) list.b(i)).updateEffectPosition();
			}
		}
		updatePickups();
		{
			SnapshotArray list = effects.C();
			for (int i = list.c - 1; i >= 0; i--) {
				((BonusStage) list.b(i)).updateEffectPosition();
			}
		}
		Bomber.tickBoom();
	}

	public static Animator spawnEffect(String id, Group effectLayer, float x,
			float y, boolean looping) {
		return spawnEffect(id, effectLayer, x, y, looping, false);
	}

	/**
	 * Returns null in three cases: the id is unknown, the group is null, or nonZeroCount is true
	 * and the particle's getCount() is 0. Callers must check for null. When the target is a
	 * BlendGroup, the instance has auto-removal turned off and is reset, so it stays in the group
	 * after it ends.
	 */
	public static Animator spawnEffect(String id, Group effectLayer, float x,
			float y, boolean looping, boolean nonZeroCount) {
		Animator effect = null;
		Animation particle = findParticle(id);
		if (particle == null) {
			System.err.println("ERROR can not find particle : " + id);
		} else {
			if (effectLayer != null) {
				if (!nonZeroCount || particle.getCount() != 0) {
					effect = particle.spawnIn(effectLayer, x, y);
					effect.setLooping(looping);
					if (effectLayer instanceof BlendGroup) {
						effect.setAutoRemove(false);
						effect.reset();
						effect.c(x, y);
						effect.c(true);
					}
				}
			} else {
				System.out.println("ERROR no group");
			}
		}
		return effect;
	}

	/**
	 * Tries "p0/", "p0_2/", "p1/" and "p2/" in that order, then "loading/", and returns null if
	 * all five fail. Example: "zairu1" is absent from the table, so it misses the four folders and
	 * resolves to "loading/zairu1.p".
	 */
	public static Animation findParticle(String particleName) {
		Animation particle = null;
		for (String folder : folders) {
			particle = Animation.find(new StringBuilder(folder).append("/")
					.append(particleName).append(".p").toString());
			if (particle != null) {
				break;
			}
		}
		if (particle == null) {
			particle = Animation.find("loading" + "/" + particleName + ".p");
		}
		return particle;
	}

	/**
	 * With front true, this returns the element at index 0 of frontEffects cast to PlayerPlane;
	 * that element is the hero when createHero added it first. With front false, it returns null
	 * for an empty backEffects, or otherwise the element at the index MathUtils.c yields for the
	 * last index.
	 */
	public static GameActor findEffect(boolean front) {
		Plane result = null;
		if (front) {
			result = (PlayerPlane) frontEffects.C().b(0);
		} else {
			SnapshotArray list = backEffects.C();
			if (list.c > 0) {
				int index = MathUtils.c(list.c - 1);
				result = (Plane) list.b(index);
			} else {
				result = null;
			}
		}
		return result;
	}

	/**
	 * Converts each visible crystal whose t() lies in [0, 680) and whose u() lies in [0,
	 * GameMain.screenScale) into a kind-6 BonusStage placed at the crystal's coordinates and added
	 * to effects. It then spawns "tocrystal" in crystalGroup and releases the crystal. A crystal
	 * with t() = 700 fails the first bound and is left in place.
	 */
	public static void collectCrystals() {
		SnapshotArray list = crystals.C();
		for (int i = list.c - 1; i >= 0; i--) {
			Bullet c = (Bullet) list.b(i);
			boolean accepted = c.t() >= 0 && c.t() < 680 &&
											  c.u() >= 0 && c.u() < GameMain.screenScale;

			if (accepted) {
				final BonusStage stage = (BonusStage) GameActor.obtain(GoodsType.GOODS);
				stage.setKind(6);
				stage.spawnPath(0.5f, 30);
				stage.spawnSequence(1.5f, -1, 1200);
				stage.c(c.t(), c.u());
				effects.b(stage);
				EffectManager.spawnEffect("tocrystal", getCrystalGroup(), c.t(), c.u(), false, true);
				c.release();
			}
		}
	}

	/**
	 * Resets playing, enables the manager and resumes music before the groups are registered. The
	 * sequence then registers ten groups with SPRITE and three actors with EFFECT, prepares the
	 * hero, and starts the entry sound.
	 */
	public static void setScreen(BaseScreen screen) {
		EffectManager.screen = screen;
		playing = false;
		enabled = true;
		SoundManager.resumeMusic();

		// groups
		StageManager.addListener(RenderLayer.SPRITE, backEffects);
		StageManager.addListener(RenderLayer.SPRITE, rootLayer);
		StageManager.addListener(RenderLayer.SPRITE, pickups);
		StageManager.addListener(RenderLayer.SPRITE, bottomGroup);
		StageManager.addListener(RenderLayer.SPRITE, effectLayer);
		StageManager.addListener(RenderLayer.SPRITE, frontEffects);
		StageManager.addListener(RenderLayer.SPRITE, effects);
		StageManager.addListener(RenderLayer.SPRITE, crystals);
		StageManager.addListener(RenderLayer.SPRITE, crystalGroup);
		StageManager.addListener(RenderLayer.SPRITE, overlayLayer);

		StageManager.addListener(RenderLayer.EFFECT, topGroup);
		StageManager.addListener(RenderLayer.EFFECT, hudGroup);

		// background
		background.a(Color.m);
		background.d(0, 0, 480, 848);
		background.a(false);
		StageManager.addListener(RenderLayer.EFFECT, background);

		// hero
		hero.c(340, 948);
		GameState.initSkills();

		hero.changeModel(GameState.getLevel());
		// Runs after changeModel, so the layer offsets are computed from the hero as it is
		// positioned and modelled above.
		updateLayout(hero);
		hero.revive();
		// Releases any invisible pickups still held from before this screen.
		clearPickups();

		hero.setShakeTimer(0);
		hero.updateShield();

		SoundManager.loopEffect("entry.ogg");
	}

	/**
	 * Invisible crystals go to pickups and the rest to crystals. As a result, collectCrystals and
	 * clearCrystals act only on the visible ones, while updatePickups refreshes both.
	 */
	public static void addCrystal(Bullet crystal) {
		if (crystal.isInvisible()) {
			pickups.b(crystal);
		} else {
			crystals.b(crystal);
		}
	}

	public static void addEffect(BonusStage effect) {
		effects.b(effect);
	}

	/**
	 * Invisible planes join the hero in frontEffects; only visible ones land in backEffects, which
	 * is the only place findEffect(false) draws from.
	 */
	public static void addPickup(Plane effect) {
		if (effect.isInvisible()) {
			frontEffects.b(effect);
		} else {
			instance.backEffects.b(effect);
		}
	}

	/**
	 * Derives two offsets from the target's t(), keeping a 5:1 ratio. Example: if t() returns 340,
	 * scale = 200 × 340 / 680 = 100 and baseScale = 40 × 340 / 680 = 20, so MAP receives j(-20)
	 * and SPRITE receives j(-100).
	 */
	public static void updateLayout(Actor target) {
		float scale = 200f * target.t() / 680;
		float baseScale = 40f * target.t() / 680;
		StageManager.getScreenStage(RenderLayer.MAP).j(-baseScale);
		StageManager.getScreenStage(RenderLayer.SPRITE).j(-scale);
	}

	/**
	 * Recurses through nested Groups and calls finish on every Animator; other actors are left
	 * alone. An Animator is matched first, so its own children are not visited. The e() call
	 * before the loop and the f() call after it stay paired around the traversal.
	 */
	public static void updateChildren(Group parent) {
		SnapshotArray children = parent.C();
		Actor[] actors = (Actor[]) children.e();
		for (int i = children.c - 1; i >= 0; i--) {
			Actor actor = actors[i];
			if (actor instanceof Animator) {
				((Animator) actor).finish();
			} else if (actor instanceof Group) {
				updateChildren((Group) actor);
			}
		}
		children.f();
	}

	/**
	 * Releases only the visible crystals; invisible ones in pickups are handled by clearPickups.
	 */
	public static void clearCrystals() {
		SnapshotArray list = crystals.C();
		for (int i = list.c - 1; i >= 0; i--) {
			((Bullet) list.b(i)).release();
		}
	}

	/**
	 * Computes the same targets as updateLayout but passes each group's distance from its current
	 * t() to Actions.a. Example: with t() = 340 and a SPRITE group t() of -40, the argument is
	 * -100 - (-40) = -60.
	 */
	public static void slideLayers(Actor target) {
		float scale = 200f * target.t() / 680;
		float baseScale = 40f * target.t() / 680;
		Group backdrop = StageManager.getScreenStage(RenderLayer.MAP);
		Group targets = StageManager.getScreenStage(RenderLayer.SPRITE);
		backdrop.a(Actions.a(-baseScale - backdrop.t(), 0, 1, null));
		targets.a(Actions.a(-scale - targets.t(), 0, 1, null));
	}

	/**
	 * Every child must be a GameActor, otherwise the cast throws. This is why only the four
	 * GameActor collections are passed here.
	 */
	private static void clearGroup(Group group) {
		SnapshotArray list = group.C();
		Actor[] children = (Actor[]) list.e();
		for (int i = list.c - 1; i >= 0; i--) {
			((GameActor) children[i]).release();
		}
		list.f();
	}

	/**
	 * Stores the flag and applies it to the MAP, SPRITE and EFFECT stage groups.
	 */
	public static void setVisible(boolean visible) {
		EffectManager.visible = visible;
		StageManager.getScreenStage(RenderLayer.MAP).c(visible);
		StageManager.getScreenStage(RenderLayer.SPRITE).c(visible);
		StageManager.getScreenStage(RenderLayer.EFFECT).c(visible);
	}

	public static void clearPickups() {
		{
			SnapshotArray list = pickups.C();
			for (int i = list.c - 1; i >= 0; i--) {
				Bullet pickup = (Bullet) list.b(i);
				pickup.release();
			}
		}
	}

	public static void setEnabled(boolean enabled) {
		EffectManager.enabled = enabled;
	}

	/**
	 * Puts the hero into frontEffects, which is why findEffect(true) reads index 0 and why
	 * resetView leaves the hero in place. Its kind follows the current level.
	 */
	public static void createHero() {
		hero = (PlayerPlane) GameActor.obtain(PlaneType.PLAYER);
		frontEffects.b(hero);
		hero.setKind(GameState.getLevel());
	}

	/**
	 * Attaches to the background a two-step sequence that ends in a BlinkAction.
	 */
	public static void pulseBackground() {
		SequenceAction pulse = Actions
				.b(Actions.a(2.6f),
					   BlinkAction.obtain());
		background.a(pulse);
	}

	public static Group getEffectLayer() {
		return effectLayer;
	}

	public static Group getOverlayLayer() {
		return overlayLayer;
	}

	public static CameraGroup getCrystals() {
		return crystals;
	}

	public static Group getBackEffects() {
		return backEffects;
	}

	public static Actor getBackground() {
		return background;
	}

	public static Group getRootLayer() {
		return rootLayer;
	}

	public static BlendGroup getBottomGroup() {
		return bottomGroup;
	}

	public static BlendGroup getCrystalGroup() {
		return crystalGroup;
	}

	public static BlendGroup getTopGroup() {
		return topGroup;
	}

	public static BlendGroup getHudGroup() {
		return hudGroup;
	}

	public static Group getFrontEffects() {
		return frontEffects;
	}

	public static CameraGroup getFrontEffectList() {
		return frontEffects;
	}

	public static EffectManager getInstance() {
		return instance;
	}

	public static CameraGroup getPickups() {
		return pickups;
	}

	/**
	 * Returns the SPRITE stage group itself, not one of the static groups.
	 */
	public static Group getDefaultLayer() {
		return StageManager.getScreenStage(RenderLayer.SPRITE);
	}

	/** Takes back the groups the plane preview borrowed. */
	public static void setActiveLayer(Group layer) {
		// Only four groups are passed to the layer here; the others stay where setScreen
		// registered them.
		layer.b(pickups);
		layer.b(bottomGroup);
		layer.b(frontEffects);
		layer.b(overlayLayer);
	}

	public static PlayerPlane getHero() {
		return hero;
	}

	/**
	 * Marks play as started, makes the hero super and not controllable, then creates one
	 * BonusStage per BonusData item.
	 */
	public static void startLevel() {
		playing = true;
		PlayerPlane hero = EffectManager.hero;
		hero.setSuper(true);
		hero.setControllable(false);

		BonusData[] items = BonusData.getItems();
		final float levelWidth = StageManager.getScreenStage(RenderLayer.SPRITE).t();

		// BonusData.getIndex() must be 0 or 1 and every item id must be 0 to 4, otherwise these
		// tables throw ArrayIndexOutOfBoundsException. Example: ori = 1 and id = 2 give kind 8, an
		// x offset of 78 and a y offset of 37, so k receives y + 37 - 5500.
		int[] KINDS = { 6, 7, 8, 5, 3 };
		int[][] BONUS_OFFSETS = {
				{ 20, 46, 45, 38, 38, },
				{ 58, 62, 78, 78, 78, } };
		int[][] BONUS_OFFSETS_Y = {
				{ 19, 38, 43, 38, 38, },
				{ 22, 29, 37, 38, 38, } };
		int ori = BonusData.getIndex();

		for (BonusData b : items) {
			int kind = b.getId();
			BonusStage pickup = (BonusStage) GameActor.obtain(GoodsType.GOODS);

			pickup.setKind(KINDS[kind]);
			pickup.j(-levelWidth + b.getX() + BONUS_OFFSETS[ori][kind]);
			pickup.k(b.getY() + BONUS_OFFSETS_Y[ori][kind] - 5500);

			pickup.spawnSequence(0, 100, 1200);

			// The sequence ends in a PoolWaitAction after the move action.
			pickup.setGroup(Actions
				.b(Actions.a(0, 6000, 8, null),
					   PoolWaitAction.obtain()));

			effects.b(pickup);
		}
	}

	/**
	 * For N = 1 to 3, this queues "loading/zairuN.p", finishes loading, and looks the effect up.
	 * If it is still missing, a 1 by 1 Animation is built and loaded directly. findParticle
	 * searches the four table folders before "loading", so a table entry with the same name would
	 * be found first.
	 */
	public static void preloadLoading() {
		Assets.getAtlas("loading.pack");
		for (int i = 1; i <= 3; i++) {
			String name = "zairu" + i;
			Assets.queueParticleEffect("loading/" + name + ".p", "loading.pack");
			Assets.finishLoading();

			Animation particle = findParticle(name);
			if (particle == null) {
				new Animation(new StringBuilder("loading").append("/")
						.append(name).append(".p").toString(),
						"loading.pack", 1, 1).load();
			}
		}
	}

	/**
	 * Builds one Animation per table entry, with both counts set to the entry's number and looping
	 * set by atlasFlags. Example: "transforming1", 2 in p1 gives "p1/transforming1.p" from
	 * particleAtlas1.pack, 2 by 2, not looping. The object is not kept here; findParticle later
	 * reaches it by the same path through Animation.find.
	 */
	public static void createParticles() {
		for (int i = 0; i < folders.length; i++) {
			final String folder = folders[i];
			Object[] particles = particleCounts[i];
			final String packFile = new StringBuilder(atlasNames[i])
					.append(".pack").toString();
			boolean loop = atlasFlags[i];
			for (int j = 0; j < particles.length; j += 2) {
				final String fileName = particles[j].toString();
				final int rows = (Integer) particles[j + 1];
				int cols = rows;
				new Animation(new StringBuilder(folder)
						.append("/").append(fileName).append(".p")
						.toString(), packFile, rows, cols).setLoop(loop);
			}
		}
	}

	public static boolean isPlaying() {
		return playing;
	}

	public static boolean isVisible() {
		return visible;
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
