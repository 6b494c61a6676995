// Stand-in for part of libGDX: SnapshotArray under its obfuscated name.
package com.badlogic.gdx.utils;

public class aj extends SnapshotArray {
	public aj(Class type) {
		super(type);
	}
}
