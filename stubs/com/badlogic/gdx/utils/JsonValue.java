// Stand-in for part of libGDX: JsonValue (object/array children, or a string, number, boolean or null).
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class JsonValue {
	/** size (real and obfuscated name) */
	public int size, e;
	String name;
	final Object value;
	final ArrayList<JsonValue> children;

	JsonValue(Object value, ArrayList<JsonValue> children) {
		this.value = value;
		this.children = children;
		if (children != null) size = e = children.size();
	}

	/** get(name) */
	public JsonValue a(String name) {
		// Names match case-sensitively here, whereas libGDX's JsonValue.get compares names
		// ignoring case.
		if (children != null) for (JsonValue child : children) if (name.equals(child.name)) return child;
		return null;
	}

	/** get(index) */
	public JsonValue a(int index) {
		return children != null && index < children.size() ? children.get(index) : null;
	}

	private JsonValue require(String name) {
		JsonValue child = a(name);
		if (child == null) throw new IllegalArgumentException("Named value not found: " + name);
		return child;
	}

	public String getString(String name) {
		return require(name).asString();
	}

	public float getFloat(String name) {
		JsonValue child = require(name);
		return child.value instanceof String ? Float.parseFloat((String) child.value) : child.number().floatValue();
	}

	public int getInt(String name) {
		JsonValue child = require(name);
		return child.value instanceof String ? Integer.parseInt((String) child.value) : child.number().intValue();
	}

	/** getInt(name) */
	public int c(String name) {
		return getInt(name);
	}

	/** getString(name) */
	public String d(String name) {
		return getString(name);
	}

	/** getString(index) */
	public String d(int index) {
		JsonValue child = a(index);
		if (child == null) throw new IllegalArgumentException("Indexed value not found: " + index);
		return child.asString();
	}

	private String asString() {
		if (children != null) throw new IllegalStateException("Value cannot be converted to string: " + name);
		return value == null ? null : value.toString();
	}

	private Number number() {
		if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
		if (value instanceof Number) return (Number) value;
		throw new IllegalStateException("Value cannot be converted to a number: " + name);
	}
}
