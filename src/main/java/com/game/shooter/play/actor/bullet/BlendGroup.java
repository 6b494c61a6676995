/*
 * Group whose a override passes srcBlend to batch.a before the inherited b call and dstBlend after
 * it; a value of -1 in either skips that call.
 */
package com.game.shooter.play.actor.bullet;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class BlendGroup extends Group {

    public BlendGroup() {
    	
        this.srcBlend = -1;
        this.dstBlend = -1;
        // Replaces the -1 values just set; the byte constructor keeps -1 in both, so its batch
        // gets neither call.
        this.srcBlend = 1;
        this.dstBlend = 771;
        b(false);
    }
    
    public BlendGroup(byte marker) {
        this.srcBlend = -1;
        this.dstBlend = -1;
        b(false);
    }

    @Override
    public final void a(SpriteBatch batch, float delta) {

        if (srcBlend != -1) {
            batch.a(srcBlend);
        }
        
        super.b(batch, delta);

        if (dstBlend != -1) {
            batch.a(dstBlend);
        }
    }

    int srcBlend;
    int dstBlend;
}
