/*
 * Layer renderer that fills border strips in a single colour given at construction. drawBack fills
 * two horizontal strips and drawFront fills two vertical strips, each with a -margin extent across
 * and length along. GameMain.create hands one to StageManager.startStage.
 */
package com.talvodor.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.prisavia.unlock.LayerRenderer;
import com.prisavia.unlock.ShapeDrawer;

final class BorderDrawer implements LayerRenderer {
    final  GameMain game;
    private final Color color;

    BorderDrawer(GameMain gameMain,  Color color) {
        this.game = gameMain;
        this.color = color;
    }

    @Override
    public final void drawBack(SpriteBatch spriteBatch,  float length,  float margin) {
        // 848 and 480 are the logical height and width GameMain.create starts from, so the second
        // strip in each method sits at the far edge.
        ShapeDrawer.fillRect(spriteBatch, this.color, 0.0f, margin, length, -margin);
        ShapeDrawer.fillRect(spriteBatch, this.color, 0.0f, 848.0f, length, -margin);
    }

    @Override
    public final void drawFront(SpriteBatch spriteBatch,  float length,  float margin) {
        ShapeDrawer.fillRect(spriteBatch, this.color, margin, 0.0f, -margin, length);
        ShapeDrawer.fillRect(spriteBatch, this.color, 480.0f, 0.0f, -margin, length);
    }
}
