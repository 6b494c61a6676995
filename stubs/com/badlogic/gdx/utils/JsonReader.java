// Stand-in for part of libGDX: JsonReader. Reads JSON leniently, as libGDX does:
// unquoted names and values, optional commas, // and /* */ comments.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;

public class JsonReader {
	private String text;
	private int pos;

	public JsonValue parse(String json) {
		text = json;
		pos = 0;
		try {
			return value();
		} catch (RuntimeException ex) {
			// Parse errors come out as GdxRuntimeException in this stub, whereas libGDX's
			// JsonReader throws SerializationException.
			throw new GdxRuntimeException("Error parsing JSON near offset " + pos, ex);
		}
	}

	public JsonValue parse(FileHandle file) {
		return parse(file.readString());
	}

	private JsonValue value() {
		skip();
		char open = text.charAt(pos);
		if (open == '{' || open == '[') {
			pos++;
			ArrayList<JsonValue> children = new ArrayList<>();
			char close = open == '{' ? '}' : ']';
			for (skip(); text.charAt(pos) != close; skip()) {
				String name = null;
				if (open == '{') {
					name = token();
					skip();
					if (text.charAt(pos++) != ':') throw new IllegalArgumentException("':' expected");
				}
				JsonValue child = value();
				child.name = name;
				children.add(child);
			}
			pos++;
			return new JsonValue(null, children);
		}
		boolean quoted = open == '"';
		String token = token();
		if (quoted) return new JsonValue(token, null);
		if (token.isEmpty()) throw new IllegalArgumentException("Value expected");
		if (token.equals("null")) return new JsonValue(null, null);
		if (token.equals("true") || token.equals("false")) return new JsonValue(Boolean.valueOf(token), null);
		try {
			return new JsonValue(token.matches("-?\\d+") ? (Object) Long.valueOf(token) : (Object) Double.valueOf(token), null);
		} catch (NumberFormatException ex) {
			return new JsonValue(token, null);
		}
	}

	private String token() {
		StringBuilder out = new StringBuilder();
		if (text.charAt(pos) == '"') {
			for (char ch; (ch = text.charAt(++pos)) != '"'; ) {
				if (ch == '\\') {
					ch = text.charAt(++pos);
					if (ch == 'u') {
						ch = (char) Integer.parseInt(text.substring(pos + 1, pos + 5), 16);
						pos += 4;
					} else {
						int i = "btnfr".indexOf(ch);
						if (i != -1) ch = "\b\t\n\f\r".charAt(i);
					}
				}
				out.append(ch);
			}
			pos++;
			return out.toString();
		}
		while (pos < text.length() && ",:{}[]\"\r\n".indexOf(text.charAt(pos)) == -1 && !text.startsWith("//", pos)
				&& !text.startsWith("/*", pos)) out.append(text.charAt(pos++));
		return out.toString().trim();
	}

	private void skip() {
		while (pos < text.length()) {
			char ch = text.charAt(pos);
			if (Character.isWhitespace(ch) || ch == ',') pos++;
			else if (text.startsWith("//", pos)) pos = end(text.indexOf('\n', pos), 0);
			else if (text.startsWith("/*", pos)) pos = end(text.indexOf("*/", pos), 2);
			else return;
		}
	}

	private int end(int found, int length) {
		return found == -1 ? text.length() : found + length;
	}
}
