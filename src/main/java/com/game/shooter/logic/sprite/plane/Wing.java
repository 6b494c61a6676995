/*
 * Escort plane set up by PlayerPlane.changeModel. The two init methods differ only in which number
 * picks the "wing" animation. Both load patterns named from kind + 1 and give every part a Y
 * offset of -20.
 */
package com.game.shooter.logic.sprite.plane;

import com.a.a.b.actions.BulletPattern;
import com.a.a.b.actions.GameState;
import com.a.a.b.a.actor.ActorPart;

import java.lang.reflect.Array;

public class Wing extends Plane {
	public Wing() {
		// A single hit box of four ints.
		this.hitBoxes = (int[][]) Array.newInstance(int.class, new int[] { 1, 4 });
	}

	public final void initWingSimple(int kind, boolean flip) {
		this.setKind(kind);
		this.invisible = true;
		++kind;
		int index = GameState.getExtraBonusPercent();
		this.setAttack(index);
		String name = "wing" + kind;
		this.setAnimation(name, "g_0");

		// Kind 0 (1 after the increment) picks "liao1zuo" with flip true, or "liao1you" unflipped.
		// Kind 1 picks "liao2".
		if (kind != 1) {
			name = "liao" + kind;
		} else {
			name = "liao1";
			if (flip) {
				name += "zuo";
			} else {
				name += "you";
				flip = false;
			}
		}
		this.addParts(BulletPattern.findPatterns(name));
		this.toggleFlip(flip);

		for (int idx = 0; idx < parts.c; ++idx) {
			((ActorPart) parts.b(idx)).setOffsetY(-20);
		}
	}

	public final void initWing(int kind, int type, boolean flip) {
		this.setKind(kind);
		this.invisible = true;
		++kind;
		int index = GameState.getExtraBonusPercent();
		this.setAttack(index);
		String name = "wing" + type;
		this.setAnimation(name, "g_0");

		if (kind != 1) {
			name = "liao" + kind;
		} else {
			name = "liao1";
			if (flip) {
				name += "zuo";
			} else {
				name += "you";
				flip = false;
			}
		}
		this.addParts(BulletPattern.findPatterns(name));
		this.toggleFlip(flip);

		for (int idx = 0; idx < parts.c; ++idx) {
			((ActorPart) parts.b(idx)).setOffsetY(-20);
		}
	}
}
