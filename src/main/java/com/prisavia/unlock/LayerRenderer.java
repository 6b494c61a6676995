/*
 * Callback that StageManager.renderStage calls each frame after the stage draws, with drawFront
 * called before drawBack.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface LayerRenderer
{
    public abstract void drawFront(SpriteBatch batch, float length, float margin);
    public abstract void drawBack(SpriteBatch batch, float length, float margin);
}
