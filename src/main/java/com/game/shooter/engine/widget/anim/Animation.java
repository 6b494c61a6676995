/*
 * Each Animation registers itself by path on construction, so find and disposeAll work on that
 * static map. spawnAt moves Animators from free to running, loading the template on first use, and
 * free moves them back.
 */
package com.game.shooter.engine.widget.anim;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.prisavia.unlock.Assets;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A particle effect registered under its .p path, with a pool of Animators that play copies of
 * it. rows Animators are kept; getCount tells how many of them are free.
 */
public class Animation {
	private static final HashMap<String, Animation> all = new HashMap<String, Animation>();
	private final String path;
	private final int size;
	private final ArrayList<Animator> free = new ArrayList<Animator>();
	private final ArrayList<Animator> running = new ArrayList<Animator>();
	private ParticleEffect effect;
	private boolean loop;

	public Animation(String path, String atlasPack, int rows, int cols) {
		this.path = path;
		this.size = rows;
		for (int i = 0; i < rows; i++) {
			free.add(new Animator(this));
		}
		// A second Animation with the same path replaces the first in the map, so find returns the
		// newest.
		all.put(path, this);
	}

	public static Animation find(String path) {
		return all.get(path);
	}

	public final void load() {
		effect = Assets.getParticleEffect(path);
	}

	public final void setLoop(boolean loop) {
		this.loop = loop;
	}

	public final int getCount() {
		return free.size();
	}

	/** A free Animator, started at x, y and not yet in a group. */
	public final Animator spawnAt(float x, float y) {
		if (effect == null) {
			load();
		}
		Animator animator = free.isEmpty() ? new Animator(this) : free.remove(free.size() - 1);
		running.add(animator);
		animator.start(effect, loop, x, y);
		return animator;
	}

	public final Animator spawnIn(Group group, float x, float y) {
		Animator animator = spawnAt(x, y);
		group.b(animator);
		return animator;
	}

	/** Frees every running Animator of this effect. */
	public final void c() {
		// Walks backwards because each E() calls free, which removes that Animator from running
		// during the loop.
		for (int i = running.size() - 1; i >= 0; i--) {
			running.get(i).E();
		}
	}

	final void free(Animator animator) {
		// Only Animators still in running come back, so freeing one twice adds it once; past size,
		// freed ones are dropped, and spawnAt makes new ones whenever the list is empty.
		if (running.remove(animator) && free.size() < size) {
			free.add(animator);
		}
	}

	/** Forgets every effect; the free Animators release their copies. */
	public static void disposeAll() {
		for (Animation animation : all.values()) {
			for (Animator animator : animation.free) {
				animator.dispose();
			}
		}
		all.clear();
	}
}
