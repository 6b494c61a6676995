// Stand-in for part of libGDX: JsonReader (real name).
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

public class JsonReader extends q {
	public JsonValue parse(String json) {
		return a(json);
	}

	public JsonValue parse(FileHandle file) {
		return a(file.readString());
	}
}
