// Stand-in for part of libGDX: scene2d Button (a Group that draws its style's state and toggles on click).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Button extends com.badlogic.gdx.scenes.scene2d.Group {
    final c style;
    boolean checked;
    private final f click = new f() {
        @Override
        public void a(InputEvent event, float x, float y) {
            // This flips checked directly, whereas libGDX's Button goes through setChecked, which
            // fires a ChangeEvent that can cancel the change.
            checked = !checked;
        }
    };

    Button(c style) {
        this.style = style;
        b(false);
        b(click);
        if (style.j instanceof TextureRegionDrawable) e(((TextureRegionDrawable) style.j).getRegion().k(), ((TextureRegionDrawable) style.j).getRegion().j());
    }

    @Override
    public void a(SpriteBatch batch, float parentAlpha) {
        Image.draw(batch, this, click.isPressed() && style.d != null ? style.d : checked && style.a != null ? style.a : style.j, parentAlpha);
        super.a(batch, parentAlpha);
    }
}
