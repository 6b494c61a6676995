/*
 * Writes a coordinate pair to a_3 through a_3.b and returns true on its first call, so each
 * instance acts once. obtainAt fixes the pair and sets mode to -1. obtainAnchor stores a mode code
 * instead, and a() builds the pair from a_3.s() and a_3.h() when it runs.
 */
package com.game.shooter.engine.scene.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class AlignAction extends Action {
    private float x;
    private float y;
    private int mode = -1;

    public static Action obtainAt (float x, float y) {
        final AlignAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(AlignAction.class);
        action.x = x;
        action.y = y;
        action.mode = -1;
        return action;
    }

    /**
     * Only mode is set here, so x and y keep whatever the reused instance held. They are read only
     * when mode is negative.
     */
    public static Action obtainAnchor (int anchor) {
        final AlignAction action = com.badlogic.gdx.scenes.scene2d.a.a.a(AlignAction.class);
        action.mode = anchor;
        return action;
    }

    @Override
    public final boolean a (float delta) {
		if (mode >= 0) {
			float x_, y_ = 0;
			x_ = a_3.k();
			float originY = a_3.l();
			// 按 mode 把原点放到角、边中点或中心；未设置的 y 为 0
			switch (mode) {
			// Example: with s() 40 and h() 20, code 0 gives (20, 10), code 7 gives (40, 10) and
			// code 2 gives (40, 0).
			case 0:
				x_ = a_3.s() / 2;
				y_ = a_3.h() / 2;
				break;
			case 1:
				x_ = 0;
				break;
			case 2:
				x_ = a_3.s();
				break;
			case 3:
				x_ = a_3.s();
				y_ = a_3.h();
				break;
			case 4:
				x_ = 0;
				y_ = a_3.h();
				break;
			case 5:
				x_ = 0;
				y_ = a_3.h()/2;
				break;
			case 6:
				x_ = a_3.s()/2;
				break;
			case 7:
				x_ = a_3.s();
				y_ = a_3.h()/2;
				break;
			case 8:
				x_ = a_3.s()/2;
				y_ = a_3.h();
				break;
			// Codes above 8 leave the pair as (a_3.k(), a_3.l()).
			default:
				y_ = originY;
				break;
			}
			a_3.b(x_, y_);
		} else {
			a_3.b(x, y);
		}
        return true;
    }
}
