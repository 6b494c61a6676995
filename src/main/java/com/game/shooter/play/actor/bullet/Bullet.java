/*
 * Base projectile that, once per update, releases itself outside the play area and otherwise
 * resolves hits. With invisible set it hunts enemy planes through seekTarget and damages the first
 * overlapping one. Without it, it tests the hero, who spends one experience point as a shield or,
 * with none left, crashes and then loses stamina or reaches the HUD's dialog or phase change.
 * setKind loads each kind's config into the single hit box, attack percent and rotate flag, and
 * subclasses override launch, finish, onExpire and the other hooks.
 */
package com.game.shooter.play.actor.bullet;

import com.talvodor.game.GameMain;
import com.game.shooter.engine.widget.anim.Animator;
import com.game.shooter.engine.scene.actions.ShakeAction;
import com.prisavia.unlock.KeyManager;
import com.prisavia.unlock.RenderLayer;
import com.prisavia.unlock.SoundManager;
import com.a.a.b.a.actor.ActorPart;
import com.a.a.b.a.actor.GameActor;
import com.game.shooter.logic.sprite.plane.Plane;
import com.game.shooter.logic.sprite.plane.PlayerPlane;
import com.a.a.b.actions.Achievement;
import com.a.a.b.actions.GameState;
import com.game.core.ui.menu.fight.EffectManager;
import com.game.core.ui.menu.fight.FightHud;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

import java.lang.reflect.Array;

public abstract class Bullet extends GameActor {

	public Bullet() {
        // One hit box of four ints (offset x, offset y, width and height), refilled by setKind for
        // each kind.
        this.hitBoxes = ((int[][]) Array.newInstance(Integer.TYPE, new int[] { 1, 4 }));
    }

    @Override
    public void updateEffectPosition() {

    	super.updateEffectPosition();
    	
    	// Live area is x in [-100, 780] and y in [-100, 948); y = 948 already counts as outside,
    	// so the bullet is released before any hit test.
    	boolean inBounds =
    		    !(t() < -100.0F) && !(t() > 780.0F)
    		    && !(u() < -100.0F) && !(u() >= 948.0F);
    	
    	if (!inBounds) {
    	    release();
    		return;
    	}
    	
    	// targetLocked, set by seekTarget's first hit, blocks every later hit test, which matters
    	// for subclasses whose finish does not release at once.
    	if (!targetLocked) {
    		if (invisible) {
    		    seekTarget();
    		}
    		else {
    		    PlayerPlane player = EffectManager.getHero();

    			if ((!player.isFlashing()) && (player.getHealth() > 0) && collidesWith(player)) {

    				player.a(ShakeAction.obtain(new RenderLayer[] {RenderLayer.SPRITE}));
    				
					Animator target = EffectManager.spawnEffect("user_hited", EffectManager.getTopGroup(), 240.0F, 424.0F, false);
					target.setAutoRemove(true);
					target.h(GameMain.screenScale * 1.0F / 800.0F);
					
					KeyManager.vibrate(new long[] { 100L, 500L });
    				
    				BlendGroup layer = EffectManager.getCrystalGroup();

    				// Experience works as a shield stock: with any left, one point is spent and
    				// the hero stays up; at 0 or below the crash branch runs.
    				if (GameState.getExperience() <= 0) {

    					finish();
    					
    					Achievement.unlock(6);

    					EffectManager.spawnEffect("boomm", layer, player.t(), player.u(), false);

    					player.Z();
    					player.a(false);
    					
    					SoundManager.loopEffect("boomm.ogg");

                        player.j(3);

    					// With stamina at 0 or below, dialogKind decides between showing dialog 12
    					// and setPhase(2); otherwise one stamina point is spent and the hero is
    					// revived and made invincible.
    					if (GameState.getStamina() <= 0) {
    						
    						player.emitParticles(new int[] { 100 });

                            player.j(2);

    						player.g(0);

    						if (FightHud.dialogKind != 0) {
                                FightHud.dialogShown = true;
                                EffectManager.setVisible(true);
                                FightHud.showDialog(12);
                            }
                            else {
                                FightHud.setPhase(2);
                            }

    						player.c(340.0F, GameMain.screenScale + 100);

    					} else {
    						GameState.decrementStamina();

                            player.j(1);

                            player.j(1);

                            FightHud.refreshPlanes();

                            player.revive();
                            player.startInvincible();
    					}

                        player.resetHero();
    				} else {
                        GameState.decrementExperience();

                        player.startInvincible();

                        PlayerPlane.playShieldSound();

                        player.updateShield();

                        player.setShakeTimer(1.0F);

                        EffectManager.spawnEffect("useshield", layer, player.t(), player.u(), false);

                        SoundManager.loopEffect("shield.ogg");
                    }
				}
    		}
    	}

    	// A finished bullet with invisible set also tests the crystal group, releasing at most one
    	// crystal per update (the last overlapping child) and then calling onExpire.
    	if (invisible && finished) {
    		Group crystals = EffectManager.getCrystals();
    		SnapshotArray children = crystals.C();
    		
    		for (int index = children.c - 1; index >= 0; index--) {
    			Bullet crystal = (Bullet) children.b(index);

    			if (finished && collidesWith(crystal)) {
    				crystal.release();

    				onExpire();
    				
    				break;
    			}
    		}
    	}
    }

    public void applyPart(ActorPart part) {
        setDuration(part.getOwner().getDuration());
    }

    public void applyConfig(com.a.a.b.actions.Bullet config) {

        String name = config.getName();

        // Type 0 sets an animation from the config name with the fixed g_0 entry, type 1 plays the
        // name as an effect, and other types change nothing.
        switch (config.getType()) {

            case 0:
                setAnimation(name, "g_0");
                break;

            case 1:
                playEffect(name);
                break;

            default:
        }
    }

    public void launch() {
    }

    public void seekTarget() {
    	PlayerPlane hero = EffectManager.getHero();
    	
    	if (!hero.isControllable())
    		return;
    	
    	Group enemies = EffectManager.getBackEffects();
    	SnapshotArray children = enemies.C();

    	// The first plane from the end that is finished and overlapping takes the damage. Damage
    	// is attack - defence, floored at 0: 12 - 5 = 7, 3 - 5 = 0.
    	for (int index = children.c - 1; index >= 0; index--) {
    		Plane target = (Plane) children.b(index);

    		if (target.isFinished() && collidesWith(target)) {
    			// targetLocked is set before the damage so the caller skips hit tests from then
    			// on.
    			targetLocked = true;
    			target.onHit();
    			target.takeDamage(Math.max(getAttack() - target.getDefence(), 0));
    			finish();
    			break;
    		}
    	}
    }

    public void finish() {
        release();
    }

    public void onExpire() {
        release();
    }

    /**
     * Only bullets with invisible set make a sound, and only for kinds 15 and 16 (bullet1) and 22,
     * 23 and 34 (bullet2).
     */
    public void playShotSound() {
        if (invisible) {
            switch (kind) {
                case 15:
                case 16:
                	SoundManager.loopEffect("bullet1.ogg");
                    break;
                case 22:
                case 23:
                case 34:
                	SoundManager.loopEffect("bullet2.ogg");
                    break;
                default:
            }
        }
    }

    public final void rotateToTarget() {
        if (rotates) {
            // Example: getAngle() 180 gives 90 with invisible set and -90 without.
            e(getAngle() - (invisible ? 90 : 270));
        }
    }

    protected boolean rotates;

    @Override
    public final void setKind(int kind) {
        super.setKind(kind);

        // Both flags are cleared on every kind change, so a reused bullet starts without a lock.
        targetLocked = false;
        hitFlag = false;

        com.a.a.b.actions.Bullet config = com.a.a.b.actions.Bullet.get(kind);

        applyConfig(config);

        int offsetX = config.getOffsetX();
        int offsetY = config.getOffsetY();
        // speed and power hold the config's hit width and height; a value of 0 or less disables
        // the box wherever a check tests for it, as LaserBullet's does.
        int speed = config.getHitWidth();
        int power = config.getHitHeight();
        hitBoxes[0][0] = offsetX;
        hitBoxes[0][1] = offsetY;
        hitBoxes[0][2] = speed;
        hitBoxes[0][3] = power;

        setAttackPercent(config.getAttackPercent());

        rotates = config.isHoming();
    }

    protected boolean hitFlag;
    protected boolean targetLocked;
}
