/*
 * Works with Animation's pool: spawnAt calls start to ready the actor and its own copy of the
 * template. a(delta) advances the effect and then restarts it, frees it through E or marks it
 * done, while setDuration and finish stop it looping and let it complete. While done is set
 * neither override touches the effect, until reset or start clears it.
 */
package com.game.shooter.engine.widget.anim;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays one copy of its Animation's particle effect at its position. When the effect ends it
 * restarts if looping, else it is freed: taken out of its group too if autoRemove is set.
 * Attached (the default) draws the effect with the actor's position, rotation and scale; detached
 * moves only the effect's emitter to the position.
 */
public class Animator extends Actor {
	private final Animation owner;
	private ParticleEffect effect;
	private boolean looping;
	private boolean autoRemove;
	private boolean attached;
	private boolean done;
	private float duration;

	Animator(Animation owner) {
		this.owner = owner;
	}

	final void start(ParticleEffect template, boolean looping, float x, float y) {
		// The copy is made on the first start only and reused later, so a different template
		// passed afterwards is ignored.
		if (effect == null && template != null) {
			effect = new ParticleEffect(template);
		}
		this.looping = looping;
		autoRemove = true;
		attached = true;
		duration = 0;
		c();
		d(1, 1);
		e(0);
		a(true);
		c(x, y);
		reset();
	}

	/** Stops the effect, takes it out of its group and gives it back to the pool. */
	public final void E() {
		w();
		owner.free(this);
	}

	public final void setLooping(boolean looping) {
		this.looping = looping;
	}

	public final void setAutoRemove(boolean autoRemove) {
		this.autoRemove = autoRemove;
	}

	public final void reset() {
		done = false;
		if (effect != null) {
			effect.reset();
		}
	}

	public final void c(boolean attached) {
		this.attached = attached;
	}

	/** Emits no more; the effect ends when its particles have. */
	public final void finish() {
		looping = false;
		if (effect != null) {
			effect.allowCompletion();
		}
	}

	/** Finishes the effect after this many seconds. */
	public final void setDuration(float duration) {
		this.duration = duration;
	}

	final void dispose() {
		if (effect != null) {
			effect.dispose();
		}
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if (effect == null || done) {
			return;
		}
		// In attached mode the emitter stays at 0, 0, and the batch transform in the draw override
		// supplies t() and u() instead.
		effect.setPosition(attached ? 0 : t(), attached ? 0 : u());
		effect.update(delta);
		// Counts down only while positive; worked: duration 2 with delta 0.5 calls finish on the
		// fourth update, and duration then stays at 0.
		if (duration > 0 && (duration -= delta) <= 0) {
			finish();
		}
		if (effect.isComplete()) {
			if (looping) {
				effect.start();
			} else if (autoRemove) {
				E();
			} else {
				done = true;
				owner.free(this);
			}
		}
	}

	@Override
	public void a(SpriteBatch batch, float parentAlpha) {
		if (effect == null || done) {
			return;
		}
		if (!attached) {
			effect.draw(batch);
			return;
		}
		// Copied before and set back after drawing, so this actor's transform does not carry over
		// to later draws.
		Matrix4 old = new Matrix4().set(batch.getTransformMatrix());
		batch.setTransformMatrix(new Matrix4().set(old).translate(t(), u(), 0).rotate(0, 0, 1, n()).scale(o(), p(), 1));
		effect.draw(batch);
		batch.setTransformMatrix(old);
	}
}
