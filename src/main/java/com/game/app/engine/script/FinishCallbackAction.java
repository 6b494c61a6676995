package com.game.app.engine.script;

import com.badlogic.gdx.audio.Music;

final class FinishCallbackAction implements Runnable {
	private final Music target;
	private final boolean pingPong, flag;
	
	/**
	 * The argument order differs from the field order: the second argument becomes flag and the
	 * third becomes pingPong.
	 */
	FinishCallbackAction(Music target, boolean flag, boolean flag1) {
		this.target = target;
		this.flag = flag;
		this.pingPong = flag1;
	}
	
	@Override
	public final void run() {
		// With a null target, run does nothing.
		if (this.target != null) {
			this.target.a(this.flag);
			// Calls c() only when pingPong is set and b() returns true; otherwise it calls d().
			if ((!this.pingPong) || (!this.target.b())) {
				this.target.d();
			} else {
				this.target.c();
			}
		}
	}
}
