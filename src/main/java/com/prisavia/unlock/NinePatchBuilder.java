/*
 * Builds a ui.a from up to four regions, each wrapped in a TextureRegionDrawable and placed into
 * the style fields j, d, a and c in that order.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class NinePatchBuilder {
	public static com.badlogic.gdx.scenes.scene2d.ui.a build(TextureRegion[] atlases) {
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable[] patches;
		int index;

		patches = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable[4];

		if (atlases != null) {
			// Regions past the fourth are ignored; with two regions the slots end as 0, 1, 0, 0,
			// and with null or an empty array all four stay null.
			for (index = 0; index < Math.min(4, atlases.length); ++index) {
				patches[index] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(atlases[index]);

				// the first region also fills the states that get no region of their own
				if (index == 0) {
					patches[3] = patches[2] = patches[1] = patches[0];
					index = 0;
				}
			}
		}

		com.badlogic.gdx.scenes.scene2d.ui.c style = new com.badlogic.gdx.scenes.scene2d.ui.c();
		style.j = patches[0];
		style.d = patches[1];
		style.a = patches[2];
		style.c = patches[3];
		return new com.badlogic.gdx.scenes.scene2d.ui.a(style);
	}
}
