/*
 * Lets the asset system load a pattern file as a BulletPattern array through parseFile.
 */
package com.a.a.b.actions;

import com.badlogic.gdx.files.FileHandle;
import com.prisavia.unlock.AssetLoader;

final class PatternLoader implements AssetLoader {

	@Override
	public Object load(String fileName, com.badlogic.gdx.c.f file) {
		return BulletPattern.parseFile(file);
	}

}
