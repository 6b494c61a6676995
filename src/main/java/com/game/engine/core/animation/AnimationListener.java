/*
 * AnimationActor calls onAnimationEnd on every tick in which its cursor reports finished.
 */
package com.game.engine.core.animation;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface AnimationListener {

	void onAnimationEnd(Actor actor);

}
