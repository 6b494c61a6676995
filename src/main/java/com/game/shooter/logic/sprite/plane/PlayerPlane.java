/*
 * Player-controlled plane. setKind builds it, changeModel chooses the model and creates escort
 * wings, and updateEffectPosition runs the power, blink, shake and invulnerability timers each
 * frame. Every move through c or g is summed into static totals, which are pushed into a ten-slot
 * history each frame; each wing then replays the player's motion after its own delay. collidesWith
 * applies picked-up items to GameState, and setTransformed handles the switch at upgrade level 4.
 * The offsets, move history, invulnerable flag and effectGroup are static, so all instances share
 * them.
 */
package com.game.shooter.logic.sprite.plane;

import com.game.shooter.engine.widget.anim.Animator;
import com.game.shooter.play.actor.bullet.BlendGroup;
import com.game.shooter.logic.sprite.goods.BonusStage;
import com.a.a.b.actions.BulletPattern;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.Upgrade;
import com.a.a.b.actions.UserConfig;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;
import com.game.core.ui.menu.fight.Level;
import com.talvodor.game.GameMain;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

public class PlayerPlane extends Plane {

	/**
	 * Wing positions relative to the plane, indexed [kind][wing]: four model kinds with six wings
	 * each. changeModel and placeWings read them, so at most six wings can be laid out.
	 */
	private static final int[][] xOffsets = new int[4][];
	private static final int[][] yOffsets = new int[4][];
	/**
	 * Ring buffers holding the last ten per-frame movement totals, written at sampleIndex.
	 * sampleCount counts filled slots and stops at 10.
	 */
	private static float[] dxHistory = new float[10];
	private static float[] dyHistory = new float[10];
	private static int sampleIndex;
	private static int sampleCount;
	/**
	 * Replay delay in frames for each wing index. A wing does not move until sampleCount reaches
	 * its delay.
	 */
	private static final int[] delays = { 2, 2, 4, 4, 3, 3 };
	/**
	 * Shared by every player instance. setKind adds it to each new sprite, and effects such as
	 * "useshield", "transform" and "super" are spawned into it.
	 */
	protected static BlendGroup effectGroup = new BlendGroup();

	public static final String[] modelNames = { "airplane", "airplane2", "airplane3", "zuheji" };

	static {
		xOffsets[0] = new int[6];
		xOffsets[0][0] = -45;
		xOffsets[0][1] = 45;
		xOffsets[0][2] = -90;
		xOffsets[0][3] = 90;
		xOffsets[0][4] = -65;
		xOffsets[0][5] = 65;
		xOffsets[1] = new int[6];
		xOffsets[1][0] = -75;
		xOffsets[1][1] = 75;
		xOffsets[1][2] = -105;
		xOffsets[1][3] = 105;
		xOffsets[1][4] = -60;
		xOffsets[1][5] = 60;
		xOffsets[2] = new int[6];
		xOffsets[2][0] = -65;
		xOffsets[2][1] = 65;
		xOffsets[2][2] = -110;
		xOffsets[2][3] = 110;
		xOffsets[2][4] = -85;
		xOffsets[2][5] = 85;
		xOffsets[3] = new int[6];
		xOffsets[3][0] = -140;
		xOffsets[3][1] = 140;
		xOffsets[3][2] = -110;
		xOffsets[3][3] = 110;
		xOffsets[3][4] = -65;
		xOffsets[3][5] = 65;
		yOffsets[0] = new int[6];
		yOffsets[0][0] = -60;
		yOffsets[0][1] = -60;
		yOffsets[0][2] = -0;
		yOffsets[0][3] = -0;
		yOffsets[0][4] = 60;
		yOffsets[0][5] = 60;
		yOffsets[1] = new int[6];
		yOffsets[1][0] = -60;
		yOffsets[1][1] = -60;
		yOffsets[1][2] = -0;
		yOffsets[1][3] = -0;
		yOffsets[1][4] = 60;
		yOffsets[1][5] = 60;
		yOffsets[2] = new int[6];
		yOffsets[2][0] = -60;
		yOffsets[2][1] = -60;
		yOffsets[2][2] = -0;
		yOffsets[2][3] = -0;
		yOffsets[2][4] = 60;
		yOffsets[2][5] = 60;
		yOffsets[3] = new int[6];
		yOffsets[3][0] = -60;
		yOffsets[3][1] = -60;
		yOffsets[3][2] = -0;
		yOffsets[3][3] = -0;
		yOffsets[3][4] = 60;
		yOffsets[3][5] = 60;
	}

	static void resetWings(PlayerPlane plane) {
		plane.detachParts();
	}

	/**
	 * Set by revive, and cleared by setKind or when invulnerableTimer runs out.
	 */
	private static boolean invulnerable;
	/**
	 * Movement since the last frame, summed by addMove from c and g and emptied by
	 * updateEffectPosition.
	 */
	private static float moveDx;
	private static float moveDy;

	public static boolean isInvulnerable() {
		return invulnerable;
	}

	public static void playShieldSound() {
		EffectManager.spawnEffect("useshield", effectGroup, 0.0F, 0.0F, false);
	}

	private void refreshWings() {
		detachParts();
	}

	private void disposeWings() {
		if (wings != null) {
			for (Wing wing : wings) {
				wing.release();
			}

			this.wings = null;
		}
	}

	/**
	 * Kind 3 leaves the transformed flag alone and re-attaches its parts instead of playing
	 * "g_13". The other kinds play "g_13" and queue the matching idle animation.
	 */
	private void setTransformed(boolean v) {
		// Default offsets for the two mirrored effects. For kind 3 the height stays -31 and width
		// becomes 17, so they spawn at (-17, -31) and (17, -31); kind 0 uses (0, -15) for both.
		float height = -31.0F;
		float width = 0;
		if (this.kind != 3) {
			transformed = v;
		} else {
			refreshWings();
			attachParts();
		}
		if (v) {
			if (kind != 3) {
				setAnimation("g_13", (byte) 2);
				setPendingAnim("g_8");
			}
			EffectManager.spawnEffect("transform", effectGroup, 0.0F, 0.0F, false);
			SoundManager.loopEffect("transform.ogg");
			int index = kind;
			String label = "transforming" + (index + 1);
			if (index == 0) {
				height = -15.0F;
			} else if (index == 1) {
				height = -31.0F;
			} else if (index == 2) {
				height = -40.0F;
			} else if (index == 3) {
				width = 17.0F;
			} else {
				height = 0.0F;
			}
			transformLeft = EffectManager.spawnEffect(label, sprite, -width, height, true);
			transformRight = EffectManager.spawnEffect(label, sprite, width, height, true);
			transformRight.g(-1.0F);
		} else {
			if (kind != 3) {
				setAnimation("g_13", (byte) 3);
				setPendingAnim("g_3");
			}
			// The false path expects both effects from an earlier true call to still be set.
			transformLeft.E();
			transformRight.E();
			transformLeft = null;
			transformRight = null;
		}
	}

	private static void addMove(float dx, float dy) {
		PlayerPlane.moveDx += dx;
		PlayerPlane.moveDy += dy;
	}

	protected Group sprite;
	protected Animator transformLeft;
	protected Animator transformRight;
	/**
	 * Seconds of blinking left. updateEffectPosition counts it down and calls c(1, 1, 1, 1) when
	 * it reaches 0.
	 */
	protected float flashTimer;
	protected Animator glowEffect;
	protected Animator shieldEffect;
	protected Animator superEffect;
	protected float invulnerableTimer;
	protected float shakeTimer;
	protected int[] fireModes;
	protected boolean controllable;
	protected boolean transformed;
	protected float fireTimer;
	protected Wing[] wings;
	/**
	 * Countdown set to GameState.getMaxHealth() at upgrade level 4. When it runs out, the level
	 * falls back to 3.
	 */
	protected float power;
	protected float speedX;

	public PlayerPlane() {
		this.speedX = 0.0f;
		this.fireTimer = 0.0f;
		this.controllable = true;
		this.hitBoxes = new int[1][];
	}

	@Override
	public final boolean release() {
		releaseEffect();
		disposeWings();
		return super.release();
	}

	@Override
	public final void releaseEffect() {
		EffectManager.updateChildren(sprite);
		sprite.w();
		if (shieldEffect != null) {
			shieldEffect.E();
			shieldEffect = null;
		}
		if (transformLeft != null) {
			transformLeft.E();
			transformRight.E();
			transformLeft = null;
			transformRight = null;
		}
		setSuper(false);
	}

	@Override
	public final void updateEffectPosition() {
		super.updateEffectPosition();
		// Power only drains while the plane is controllable. At 0 with level 4 active, the level
		// drops to 3 and the transform is undone once, since later frames no longer read 4.
		if (controllable) {
			if (power > 0.0F) {
				power -= Gdx.graphics.a();
			} else if (GameState.getUpgradeLevel() == 4) {
				GameState.setUpgradeLevel(3);
				setTransformed(false);
			}
		}
		int v;
		if (sampleCount < 10) {
			++sampleCount;
		}
		dxHistory[sampleIndex] = moveDx;
		dyHistory[sampleIndex] = moveDy;
		moveDy = 0.0F;
		moveDx = 0.0F;
		sampleIndex = (sampleIndex + 1) % 10;
		// each wing replays the player's movement a few frames later
		for (int i = 0; i < wings.length; ++i) {
			v = delays[i];
			if (v <= sampleCount) {
				// Read after the increment, delay 1 reads the slot just written and delay 2 the
				// frame before. With sampleIndex now 4, delay 2 reads (4 + 10 - 2) % 10 = 2.
				v = (sampleIndex + 10 - v) % 10;
				wings[i].g(dxHistory[v], dyHistory[v]);
			}
		}
		if (flashTimer > 0) {
			flashTimer -= Gdx.graphics.a();
			flashTimer = Math.max(0.0f, flashTimer);
			// Triangle wave over the countdown: flashTimer 4.93 gives 98 % 10 = 8 and |8 - 5| = 3,
			// so c gets 0.8. The value stays within 0.5..1.0 and repeats every half second.
			float delta = Math.abs((int) (flashTimer * 20) % 10 - 5);
			if (flashTimer > 0.0f) {
				c(1, 1, 1, delta / 10 + 0.5f);
			} else {
				c(1f, 1f, 1f, 1f);
			}
		}
		if (shakeTimer > 0) {
			// Called every frame while the shake lasts; layers are made visible again once it
			// ends.
			EffectManager.collectCrystals();
			shakeTimer -= Gdx.graphics.a();
			if (shakeTimer <= 0) {
				Level.setLayersVisible(true);
			}
		}
		sprite.c(t(), u());
		if (invulnerable) {
			invulnerableTimer -= Gdx.graphics.a();
			if (invulnerableTimer <= 0) {
				invulnerable = false;
				attachParts();
			}
		}
	}

	@Override
	public final void attachParts() {
		// Does nothing unless the plane is controllable and alive, which is how
		// setControllable(false) and Z keep parts off. The wings are attached after the player.
		if (controllable && isAlive()) {
			super.updateParts(fireModes);
			for (Wing wing : wings) {
				wing.attachParts();
			}
		}
	}

	@Override
	public final void detachParts() {
		super.detachParts();
		if (wings != null) {
			for (Wing wing : wings) {
				wing.detachParts();
			}
		}
	}

	public final void collidesWith(BonusStage item) {
		if (health > 0 && v()) {
			int v = item.getKind();
			BlendGroup effectLayer = EffectManager.getCrystalGroup();
			switch (v) {
			// Kind 1 raises the level by one through GameState.upgrade(). Reaching 4 fills power
			// and transforms, a lower level detaches and re-attaches parts, and if the level is
			// already 4 it only refills power.
			case 1:
				if (GameState.getUpgradeLevel() != 4) {
					if (GameState.upgrade() == 4) {
						power = GameState.getMaxHealth();
						setTransformed(true);
						EffectManager.spawnEffect("powermax", EffectManager.getTopGroup(), 240.0F, GameMain.screenScale / 2, false);
						EffectManager.spawnEffect("powermax" + (GameState.getLevel() + 1), EffectManager.getHudGroup(), 240.0F, GameMain.screenScale / 2, false);
						SoundManager.loopEffect("levelmax" + MathUtils.a(1, 2) + ".ogg");
					} else {
						refreshWings();
						attachParts();
						EffectManager.spawnEffect("powerup", effectLayer, t(), u(), false);
						SoundManager.loopEffect("powerup.ogg");
					}
				} else {
					power = GameState.getMaxHealth();
				}
				break;
			case 2:
				// Kind 2 jumps to level 3 when below it, from 3 to 4 with the same effects as kind
				// 1, and at 4 only refills power.
				if (GameState.getUpgradeLevel() >= 3) {
					if (GameState.getUpgradeLevel() == 3) {
						GameState.setUpgradeLevel(4);
						power = GameState.getMaxHealth();
						EffectManager.spawnEffect("powermax", EffectManager.getTopGroup(), 240.0F, GameMain.screenScale / 2, false);
						EffectManager.spawnEffect("powermax" + (GameState.getLevel() + 1), EffectManager.getHudGroup(), (float) 240.0F, GameMain.screenScale / 2, false);
						SoundManager.loopEffect("levelmax" + MathUtils.a(1, 2) + ".ogg");
						setTransformed(true);
						SoundManager.loopEffect("powerup.ogg");
					} else {
						if (GameState.getUpgradeLevel() == 4) {
							power = GameState.getMaxHealth();
						}
					}
				} else {
					GameState.setUpgradeLevel(3);
					refreshWings();
					attachParts();
				}
				break;
			case 3:
				EffectManager.spawnEffect("shieldup", effectLayer, t(), u(), false);
				SoundManager.loopEffect("shield.ogg");
				GameState.gainExperience();
				break;
			case 4:
				EffectManager.spawnEffect("lifeup", effectLayer, t(), u(), false);
				SoundManager.loopEffect("life.ogg");
				GameState.incrementStamina();
				FightHud.refreshPlanes();
				break;
			case 5:
				EffectManager.spawnEffect("bombup", effectLayer, t(), u(), false);
				SoundManager.loopEffect("bomb.ogg");
				GameState.incrementCombo();
				break;
			case 6:
			case 7:
			case 8:
				SoundManager.loopEffect("crystal.ogg");
				// Kinds 6, 7 and 8 earn 1, 2 and 3 gold. As the last case, it needs no break.
				GameState.earnGold(v - 5);
			}
			// Crystal kinds get "getcrystal"; every other kind, unknown ones included, gets
			// "goods".
			if (v >= 6 && v <= 8) {
				EffectManager.spawnEffect("getcrystal", effectGroup, 0.0F, 0.0F, false, true);
			} else {
				EffectManager.spawnEffect("goods", effectGroup, 0.0F, 0.0F, false);
			}
		}
	}

	@Override
	public final void setFlashing(boolean flash) {
		super.setFlashing(flash);
		for (Wing wing : wings) {
			wing.setFlashing(flash);
		}
	}

	public final boolean isControllable() {
		return this.controllable;
	}

	public final void removeShield() {
		if (shieldEffect != null) {
			shieldEffect.E();
			shieldEffect = null;
		}
	}

	public final float getPower() {
		return power;
	}

	public final Group H() {
		return sprite;
	}

	public final void f(boolean visible) {
		a(visible);
		g(1.0F);
	}

	public final void Z() {
		setHealth(0);
		detachParts();
	}

	public final boolean isFlashing() {
		return flashTimer > 0.0F;
	}

	public final void enterScene() {
		// Target for the third step: 240 minus the SPRITE layer group's t(), so a t() of -100
		// gives 340.
		int dx = (int) -RenderLayer.SPRITE.getGroup().t() + 240;
		this.handleMove(0.0F, 0.0F);
		EffectManager.setEnabled(false);
		c();
		a(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.b(t(), -150.0F, 1.0F, Interpolation.s),
				com.badlogic.gdx.scenes.scene2d.a.a.a(2.5F),
				com.badlogic.gdx.scenes.scene2d.a.a.b(dx, 948.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, -382.0F, 1.0F, Interpolation.w)));
	}

	public final void exitScene() {
		EffectManager.setEnabled(false);
		c();
		a(com.badlogic.gdx.scenes.scene2d.a.a.b(t(), -500.0F, 1.5F, Interpolation.s));
	}

	public final void revive() {
		// Un-transforms directly instead of through setTransformed(false), so no "g_13" animation
		// plays.
		invulnerable = true;
		setFlashing(true);
		setHealth(100);
		f(true);
		GameState.applyMaxPower();
		detachParts();
		setAnimationName("g_3");
		setPendingAnim((String) null);
		transformed = false;
		power = 0.0F;
		if (transformLeft != null) {
			transformLeft.E();
			transformRight.E();
			transformLeft = null;
			transformRight = null;
		}
		// Placed at (340, 948) first, so the offsets passed below come to (340 - 340, 648 - 948) =
		// (0, -300).
		c(340.0F, 948.0F);
		EffectManager.slideLayers(this);
		com.badlogic.gdx.scenes.scene2d.a.d delay = com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F);
		com.badlogic.gdx.scenes.scene2d.a.f move = com.badlogic.gdx.scenes.scene2d.a.a.a(340.0F - t(), 648.0F - u(), 2.0F,
				Interpolation.w);
		invulnerableTimer = 3.0F;
		a(com.badlogic.gdx.scenes.scene2d.a.a.b(delay, move));
		flashTimer = 5.0F;
	}

	public final void resetHero() {
		GameState.setExperience(Upgrade.upgrades[4].getLevel());
		updateShield();
	}

	public final void placeWings() {
		for (int i = 0; i < wings.length; ++i) {
			float dx = xOffsets[kind][i] + t();
			float dy = yOffsets[kind][i] + u();
			wings[i].c(dx, dy);
		}
		// Wings have just jumped to their slots, so the old history is discarded to stop them
		// replaying earlier movement.
		sampleIndex = 0;
		sampleCount = 0;
		moveDy = 0.0F;
		moveDx = 0.0F;
	}

	public final void startInvincible() {
		flashTimer = 3.0F;
	}

	public final void updateShield() {
		// The shield is spawned into sprite only once while experience is positive, and removed at
		// 0 or below.
		if (GameState.getExperience() > 0 && shieldEffect == null) {
			shieldEffect = EffectManager.spawnEffect("shield", sprite, 0.0F, 0.0F, true);
		} else if (GameState.getExperience() <= 0) {
			removeShield();
		}
	}

	@Override
	public final void c(float x, float y) {
		// The delta is taken before super.c runs: moving from t() = 300 to 340 records 40 for the
		// wings to replay.
		float dx = x - t();
		float dy = y - u();
		super.c(x, y);
		addMove(dx, dy);
	}

	@Override
	public final void setKind(int v) {
		// Order matters: the position is set first so wings are laid out around it, and sprite is
		// built before updateShield and changeModel because both spawn effects into it.
		invisible = true;
		invulnerable = false;
		transformed = false;
		c(340.0F, 600.0F);
		EffectManager.getEffectLayer().b(this.drawable);
		this.sprite = new Group();
		this.sprite.c(t(), u());
		this.sprite.b(effectGroup);
		EffectManager.getOverlayLayer().b(this.sprite);
		updateShield();
		changeModel(v);
		setAttack(GameState.getBonusPercent());
		setHealth(100);
		maxHealth = this.health;
		setListener(new TransformListener(this));
	}

	public final void setFireModes(int[] points) {
		fireModes = points;
	}

	public final void setControllable(boolean controllable) {
		this.controllable = controllable;
		detachParts();
	}

	@Override
	public final void g(float dx, float dy) {
		super.g(dx, dy);
		addMove(dx, dy);
	}

	public final void setSuper(boolean v) {
		if (v) {
			if (superEffect == null) {
				superEffect = EffectManager.spawnEffect("super", effectGroup, 0.0F, 0.0F, true);
			}
		} else if (superEffect != null) {
			superEffect.E();
			superEffect = null;
		}
	}

	public final void handleMove(float dx, float dy) {
		// Idle is "g_3", or "g_8" when transformed. Moving right plays "g_6"/"g_11" and then holds
		// "g_7"/"g_12"; moving left plays "g_4"/"g_9" and then holds "g_5"/"g_10". Stopping or
		// reversing replays the entry animation with mode 3 and queues idle.
		String currentAnim = j();
		if (currentAnim.equals("g_3") || currentAnim.equals("g_8")) {
			if (dx > 0) {
				setAnimation(transformed ? "g_11" : "g_6", (byte) 2);
				setPendingAnim(transformed ? "g_12" : "g_7");
			} else if (dx < 0) {
				setAnimation(transformed ? "g_9" : "g_4", (byte) 2);
				setPendingAnim(transformed ? "g_10" : "g_5");
			}
		} else if (currentAnim.equals("g_5") || currentAnim.equals("g_10")) {
			if (dx >= 0) {
				setAnimation(transformed ? "g_9" : "g_4", (byte) 3);
				setPendingAnim(transformed ? "g_8" : "g_3");
			}
		} else if (currentAnim.equals("g_7") || currentAnim.equals("g_12")) {
			if (dx <= 0) {
				setAnimation(transformed ? "g_11" : "g_6", (byte) 3);
				setPendingAnim(transformed ? "g_8" : "g_3");
			}
		} else if (dx == 0 && dy == 0 && !currentAnim.equals("g_13")) {
			setAnimation(currentAnim, (byte) 3);
			setPendingAnim(transformed ? "g_8" : "g_3");
		}
		float currentX = t();
		float currentY = u();
		// While EffectManager.isPlaying(), currentX + dx is kept within a 480-wide range shifted
		// by the SPRITE stage's t(). Otherwise it stays within 0..680, so currentX 670 with dx 20
		// becomes dx 10.
		if (EffectManager.isPlaying()) {
			float offset = StageManager.getScreenStage(RenderLayer.SPRITE).t();
			dx = Math.max(-offset - currentX, Math.min(dx, 480.0F - offset - currentX));
		} else {
			dx = Math.max(-currentX, Math.min(dx, 680.0F - currentX));
		}
		dy = Math.max(-currentY, Math.min(dy, GameMain.screenScale - currentY));
		g(dx, dy);
	}

	public final void changeModel(int v) {
		this.setKindCode(v);
		controllable = true;
		this.setAnimation(modelNames[v], "g_3");
		hitBoxes[0] = UserConfig.getHitBox();
		disposeWings();
		// The wing count from GameState.getAttackPower() must not exceed six, the length of delays
		// and of each offset row.
		int wingCount = GameState.getAttackPower();
		wings = new Wing[wingCount];

		for (int i = 0; i < wingCount; ++i) {
			wings[i] = new Wing();
			int wingKind = kind != 3 ? kind : i / 2;
			// Only kind-0 wings at odd indexes are flipped. For example, i = 1 gets "liao1zuo",
			// and in kind 3 that is wing 1.
			boolean upgrade = wingKind == 0 && i % 2 != 0;

			Wing wing = wings[i];
			// Kind 3 assigns wing kinds 0, 0, 1, 1, 2, 2 by index and gives all of them "wing4"
			// through initWing.
			if (kind == 3) {
				if (i == 0 || i == 1) {
					wingKind = 0;
				} else if (i == 2 || i == 3) {
					wingKind = 1;
				} else {
					wingKind = 2;
				}
			}

			if (kind != 3) {
				wing.initWingSimple(wingKind, upgrade);
			} else {
				wing.initWing(wingKind, kind + 1, upgrade);
			}

			float dx = xOffsets[kind][i] + t();
			float dy = yOffsets[kind][i] + u();
			wings[i].c(dx, dy);
			m().b(wings[i]);
		}
		moveDy = moveDx = sampleCount = sampleIndex = 0;
		placeWings();

		System.out.println("!!! changeModel-----UserShooters:" + ("user" + (v + 1)));
		this.addParts(BulletPattern.findPatterns("user" + (v + 1)));
		fireModes = UserConfig.getFireModes();
		refreshWings();
		c();
		transformed = false;
		pendingAnim = null;
		flashTimer = 5.0F;
		a(Color.m);
		setFlashing(true);
		if (glowEffect != null) {
			glowEffect.finish();
		}
		glowEffect = EffectManager.spawnEffect("guangdian", sprite, 0.0F, 0.0F, true);
	}

	public final void setShakeTimer(float shakeTimer) {
		this.shakeTimer = shakeTimer;
	}

}
