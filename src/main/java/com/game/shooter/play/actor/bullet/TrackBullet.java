/*
 * Homing bullet: applyPart sets the turn speed from the pattern's max delta degree, and launch
 * picks a target through EffectManager.findEffect(!invisible) and runs a HomingAction beside a
 * pool wait. Kind 18 also keeps a lock marker on the homing target while that target lives. Kinds
 * 18 and 33 end with a fade and an explosion rather than an immediate release, and release removes
 * the marker too.
 */
package com.game.shooter.play.actor.bullet;

import com.game.shooter.engine.widget.anim.Animator;
import com.game.shooter.engine.scene.actions.HomingAction;
import com.game.shooter.engine.scene.actions.ParallelGroupAction;
import com.game.shooter.engine.scene.actions.PoolWaitAction;
import com.a.a.b.a.actor.ActorPart;
import com.a.a.b.a.actor.GameActor;
import com.game.core.ui.menu.fight.EffectManager;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class TrackBullet extends Bullet {   
	
	@Override
	public final void applyPart(ActorPart part) {
		super.applyPart(part);
		
		setTurnSpeed(part.getOwner().getMaxDeltaDegree());
	}

	@Override
	public final void launch() {
		GameActor target = EffectManager.findEffect(!invisible);

		// Kinds 18 and 33 also pass the hero's x and -100 to obtainTo.
		if ((kind == 18) || (kind == 33)) {
			lockOn = HomingAction.obtainTo(target, EffectManager.getHero().t(), -100.0F, speed, angle, turnSpeed, duration);
		} else {
			lockOn = HomingAction.obtain(target, speed, angle, turnSpeed, duration);
		}

		a(ParallelGroupAction.obtain(new Action[] { lockOn, PoolWaitAction.obtain() }));
	}
	
	@Override
	public final void updateEffectPosition() {
		
	    // Marker work runs before the base update, so a release there still clears the marker
	    // through the release override.
	    if (kind == 18) {
			GameActor target = lockOn.getTarget();
			
			// The marker follows the homing action's target point and is removed once the target
			// is gone or dead, or once this bullet has locked a hit.
			if ((target != null) && (!targetLocked) && target.isAlive()) {
				
				float x = lockOn.getTargetX();
				float y = lockOn.getTargetY();
				
				if (lockEffect != null)
				  lockEffect.c(x, y);
				else {
					lockEffect = EffectManager.spawnEffect("lock", EffectManager.getBottomGroup(), x, y, false);
				}
				
			} else if (lockEffect != null) {
			    lockEffect.E();
				lockEffect = null;
			}
		}
	    
	    super.updateEffectPosition();
	}

    @Override
    public final boolean release() {
        if (lockEffect != null) {

            lockEffect.E();
            lockEffect = null;
        }
        return super.release();
    }
	
	@Override
	public final void finish() {
		// Position is read before c() and the new actions, so effects spawn where the bullet was
		// when finish began.
		float posX = t();
		float posY = u();
		
		if ((kind == 18) || kind == 33) {
			
			c();

			effect.setLooping(false);
            
			Action fade = Actions.a(0.4F);            
			Action wait = PoolWaitAction.obtain();

			a(Actions.b(fade, wait));

			BlendGroup layer = EffectManager.getCrystalGroup();

			Animator boom = EffectManager.spawnEffect(kind == 18 ? "fireball_boom" : "user3boom", layer, posX, posY, false);
			// The explosion is rotated by 90 minus getAngle().
			boom.e(90.0F - getAngle());

			if (lockEffect != null) {
				lockEffect.E();
				lockEffect = null;
			}
		} 
		else {
	        BlendGroup layer = EffectManager.getCrystalGroup();
			
			// Kinds 22 and 23 spawn their own effect before release; other kinds just release.
			if (kind == 22) {
				EffectManager.spawnEffect("lightball1_jz", layer, posX, posY, false);
			} else if (kind == 23) {
				EffectManager.spawnEffect("lightball2_jz", layer, posX, posY, false);
			}

			release();
		}
	}
	
	@Override
	public final void playEffect(String name) {
		super.playEffect(name);
		
		if ((kind == 18) || (kind == 33)) {
			
			// Kinds that finish with an explosion call c(false) on their effect.
			effect.c(false);
		}
	}

    HomingAction lockOn;
    protected Animator lockEffect;
}
