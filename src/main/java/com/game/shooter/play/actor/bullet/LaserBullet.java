/*
 * Beam weapon anchored to the part that fired it; it damages what it crosses instead of flying.
 * applyPart picks a texture, tile count and hit effect by kind. Each update first runs the base
 * checks, whose seekTarget override resets hitDistance to the stage width and runs collidesWith on
 * every enemy plane; it then moves the beam and its effects to the part's current corner and adds
 * to elapsedTime. collidesWith either damages an overlapped plane at once or, when playerOwned is
 * false, records only the nearest one, which seekTarget then damages. Drawing uses hitDistance as
 * the beam length, so a blocked beam stops at its target.
 */
package com.game.shooter.play.actor.bullet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.game.shooter.engine.widget.anim.Animator;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.SoundManager;
import com.prisavia.unlock.StageManager;
import com.a.a.b.a.actor.ActorPart;
import com.a.a.b.a.actor.GameActor;
import com.game.shooter.logic.sprite.plane.Plane;
import com.a.a.b.actions.Geometry;
import com.game.core.ui.menu.fight.EffectManager;

public class LaserBullet extends Bullet {
	
	private void setRegions(TextureAtlas.AtlasRegion sourceRegion) {
		// Each of the three slots gets its own copy of the source region, set by a(false, true),
		// so draw can resize slots 0 and 2 without changing the middle one.
		for (int index = 0; index < beamRegions.length; index++) {
			TextureAtlas.AtlasRegion region = beamRegions[index] = new TextureAtlas.AtlasRegion(sourceRegion);
			
			region.a(false, true);
		}
	}
	
	// Damage grows with the time the beam has been active
	private int computeLength(GameActor target) {
		// totalTiles is attack minus defence, and the result is the gap between two truncated
		// products, about totalTiles times the stage time. Example: attack 12, defence 2,
		// elapsedTime 1.25, stage time 0.1 gives 12 - (int) 11.5 = 1. A negative result floors to
		// 0.
		int totalTiles = getAttack()
				- target.getDefence();
	    float segment = StageManager.getStageTime();

		int currentTiles = (int) (elapsedTime * totalTiles);
		currentTiles -= (int) (totalTiles * (elapsedTime - segment));

		int length = Math.max(currentTiles, 0);

		return length;
	}

	@Override
	public final boolean release() {
		SoundManager.stopEffect("laser.ogg");
		
		if (hitEffect != null) {
		    hitEffect.E();
			hitEffect = null;
		}
		if (fireEffect != null) {
		    fireEffect.E();
			fireEffect = null;
		}
		return super.release();
	}

	@Override
	public final void updateEffectPosition() {
		super.updateEffectPosition();
	    elapsedTime += StageManager.getStageTime();

		// The anchor is the source actor's corner at the part's offset; the same delta goes to g
		// on the beam and on each live effect.
		float[] corners = source.getActor().getCorners(source.getOffsetX(), source.getOffsetY());
		float deltaX = corners[0] - t();
		float deltaY = corners[1] - u();
		
		g(deltaX, deltaY);
		
		if (hitEffect != null) {
			hitEffect.g(deltaX, deltaY);
		}
		if (fireEffect != null) {
			fireEffect.g(deltaX, deltaY);
		}
	}

	@Override
	public final void a(float parentAlpha) {
		// Relies on applyPart having filled beamRegions. scrollTime sums the argument and the
		// offset wraps: tileCount 25 and scrollTime 0.2 give 125, which becomes 61 when j() is 64.
		int regionHeight = beamRegions[1].j();
		scrollTime += parentAlpha;
		scrollOffset = (int) (25.0F * tileCount * scrollTime);
		scrollOffset %= regionHeight;
	}

	@Override
	public final void applyPart(ActorPart part) {
		hitDistance = StageManager.getStageWidth();

		super.applyPart(part);

		playerOwned = part.getOwner().canThrough();
		source = part;
		elapsedTime = 0.0F;

		TextureAtlas atlas = Assets.getAtlas("sucai.pack");
        String effectName3 = null;
        // Only kinds 17, 25 to 29 and 37 choose a beam texture, tile count and hit effect; other
        // kinds keep tileCount's current value.
        switch (kind) {
       
        	case 29:
        		setRegions(atlas.b("laser2"));
        		tileCount = 25;
        		effectName3 = "laser_hited";
        		break;
        			
            case 17:
            	setRegions(atlas.b("laser1"));
            	tileCount = 25;
            	effectName3 = "laser_hited";
                break;
                
            case 27:
            case 28:
            	setRegions(atlas.b("laser3"));
            	tileCount = 15;
                effectName3 = "laser_hited_red";
                break;
                
            case 25:
            case 26:
            case 37:
            	setRegions(atlas.b("laser3"));
            	tileCount = 15;
                effectName3 = "laser_hited_red2";
                break;
                
            default:
        }

		fireEffect = EffectManager.spawnEffect("laser_fire", EffectManager.getBottomGroup(), t(), u(), true);
		hitEffect = EffectManager.spawnEffect(effectName3, EffectManager.getCrystalGroup(), 0.0F, 0.0F, true);
		// Starts with a(false); seekTarget sets a(true) and moves it onto the nearest target when
		// one is found, and sets a(false) again when none is.
		hitEffect.a(false);
		switch (kind) {
		
		case 25:
		case 37:
			g(0.25F);
			break;
			
		case 26:
			g(0.5F);
			break;
			
		case 27:
			g(0.75F);
			break;
			
		default:
		}
	}

	/**
	 * Empty so that setKind loads hit box and attack data without the base animation or effect
	 * setup.
	 */
	@Override
	public final void applyConfig(com.a.a.b.actions.Bullet config) {
	}

	@Override
	public final void a(SpriteBatch batch, float alpha) {
	    Color color = batch.f();

		batch.a(g());

		int beamHeight;
		int beamWidth;
		int tileCount;
		int remnant;
		int index;

		// Pieces are stacked from u() toward smaller y, their lengths measured in the middle
		// region's j() value. Example: hitDistance 300, scrollOffset 20, j() 64 gives a 20-unit
		// head, 4 full tiles and a 24-unit tail, 300 in total.
		beamWidth = beamRegions[1].j();
		beamHeight = beamRegions[1].k();
		index = (int) (t() - beamHeight / 2);
		tileCount = (int) ((hitDistance - scrollOffset) / beamWidth);
		remnant = (int) ((hitDistance - scrollOffset) % beamWidth);
		// Clamped after tileCount and remnant are computed, so it only limits the head piece.
		scrollOffset = Math.min(scrollOffset, (int) hitDistance);
		
		if (scrollOffset > 0) {
		    beamRegions[0].c(beamRegions[1].m() + beamWidth - scrollOffset);
			beamRegions[0].a(scrollOffset);
			
			batch.a(beamRegions[0], index, u() - scrollOffset, beamHeight / 2, beamWidth, beamHeight, scrollOffset, o(), 1.0F, 0.0F);
		}
		
		for (int tile = 0; tile < tileCount; tile++) {
			
			batch.a(beamRegions[1], index, u() - beamWidth - scrollOffset - tile * beamWidth, beamHeight / 2, beamWidth, beamHeight, beamWidth, o(), 1.0F, 0.0F);
		}

		if (remnant > 0) {
		    
			beamRegions[2].a(remnant);
			batch.a(beamRegions[2], index, u() - scrollOffset - tileCount * beamWidth - remnant, beamHeight / 2, beamWidth, beamHeight, remnant, o(), 1.0F, 0.0F);
		}

		batch.a(color);
	}

	@Override
	public final boolean collidesWith(GameActor other) {
		boolean collided = false;

		// Actors with a slot are never hit, and boxes with zero or negative width or height are
		// skipped on both sides.
		if (other.hasSlot()) {
			return false;
		}
		for (int[] rect1 : hitBoxes) {

			if ((rect1[2] <= 0) || (rect1[3] <= 0)) {
			    continue;
			}

			Geometry.computeQuad(this, rect1, corners);
			
			for (int[] rect2 : other.getHitBoxes()) {
				
			    if ((rect2[2] <= 0) || (rect2[3] <= 0)) {
			        continue;
			    }
				Geometry.computeQuad(other, rect2, otherCorners);

				if (overlapsBox(rect1, other, rect2)) {

					// With playerOwned set, the first overlapping box deals damage at once and
					// ends the test, leaving hitDistance unchanged.
					if (playerOwned) {
						int length = computeLength(other);

						other.takeDamage(length);
						((Plane) other).onHit();

						return true;
					}

					float distance;
					// Distance is 1 when the beam origin lies inside the box; otherwise it is the
					// length to the box centre scaled by MathUtils.f of the angle plus n(),
					// clamped to [1, 10000].
					if (other.containsPoint(t(), u(), rect2)) {
						distance = 1.0F;
					} else {
						
						float originX = rect2[2] / 2;
						float originY = rect2[3] / 2;
						float[] corners = other.getCorners(originX + rect2[0], rect2[1] + originY);
						
						float deltaX = corners[0] - t();
						float deltaY = corners[1] - u();
						
						distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

						float angle = 57.295776F * (float) Math.acos(deltaX / distance);
						
						if (deltaY > 0.0F) {
						    angle = 360.0F - angle;
						}
						
						distance = MathUtils.f(angle + n()) * distance;
						distance = Math.max(distance, 1.0F);
						distance = Math.min(distance, 10000.0F);
					}

					if ((target == null) || (distance < hitDistance)) {
						target = other;
						hitDistance = distance;
					}

					collided = true;
				}
			}
		}
		return collided;
	}

	@Override
	public final void launch() {
	}

	@Override
	public final void seekTarget() {
	    hitDistance = StageManager.getStageWidth();
		Group enemies = EffectManager.getBackEffects();
		SnapshotArray children = enemies.C();
		target = null;

		for (int index = children.c - 1; index >= 0; index--) {
			
			collidesWith((Plane) children.b(index));
		}
		
		GameActor target = this.target;
		
		if (!playerOwned) {
		    if (target == null) {
		        hitEffect.a(false);
		    }
		    else {
		        // hitCount cycles through 1 to 9 and then 0, so flashHit gets true on every tenth
		        // hit; for example, 9 becomes 0.
		        hitCount = (++hitCount % 10);
		        
		        Plane enemy = (Plane) target;
		        
		        enemy.flashHit(hitCount == 0);
		        
		        int length = computeLength(enemy);
		        
		        enemy.takeDamage(length);
		        
		        if (hitEffect != null) {
		            hitEffect.a(true);
		            hitEffect.c(t(), u() - hitDistance);
		        }
		    }
		}
	}

	@Override
	public final void playShotSound() {
		SoundManager.playEffect("laser.ogg");
	}

	private GameActor target;
	private float hitDistance;
	private Animator fireEffect;
	private Animator hitEffect;
	TextureAtlas.AtlasRegion[] beamRegions = new TextureAtlas.AtlasRegion[3];
	private ActorPart source;
	float scrollTime = 0.0F;
	int scrollOffset = 0;
	int tileCount = 5;
	int hitCount;
	private float elapsedTime;
    private boolean playerOwned;

}
