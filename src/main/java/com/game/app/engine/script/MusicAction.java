/*
 * Runnable that applies fixed settings to one Music object: it passes looping to a() and then
 * calls c() or d() depending on pauseIfPlaying and b().
 */
package com.game.app.engine.script;

import com.badlogic.gdx.audio.Music;

final class MusicAction implements Runnable {
	private final Music target;
	private final boolean pauseIfPlaying, looping;
	
	/**
	 * The argument order differs from the field order: the second argument becomes looping and the
	 * third becomes pauseIfPlaying.
	 */
	MusicAction(Music target, boolean looping, boolean pauseIfPlaying) {
		this.target = target;
		this.looping = looping;
		this.pauseIfPlaying = pauseIfPlaying;
	}
	
	@Override
	public final void run() {
		// With a null target, run does nothing.
		if (this.target != null) {
			// a() is called before either branch, so looping is passed on both paths.
			this.target.a(this.looping);
			// Calls c() only when pauseIfPlaying is set and b() returns true; otherwise it calls d().
			if ((!this.pauseIfPlaying) || (!this.target.b())) {
				this.target.d();
			} else {
				this.target.c();
			}
		}
	}
}
