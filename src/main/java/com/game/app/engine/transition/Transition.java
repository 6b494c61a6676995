/*
 * Base for screen transitions; ScreenManager reads duration and calls render with elapsed time
 * divided by duration.
 */
package com.game.app.engine.transition;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Transition {
   public float duration;

   public abstract void render(SpriteBatch batch, Texture from, Texture to, float progress);
}
