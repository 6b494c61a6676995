// Stand-in for part of libGDX: FileHandle under its obfuscated name.
package com.badlogic.gdx.c;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

public class f extends FileHandle {
	/** When set, read() streams are c.e wrappers; never set by this stand-in. */
	public static boolean b;

	public f(File file) {
		super(file);
	}
}
