/*
 * Hands out whatever an AssetLoader produced: b(...) calls the loader and keeps the result in
 * value, and the later a(manager, ...) returns it, so a returns the most recent b's result.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.utils.a_2;

public final class ObjectLoader extends com.badlogic.gdx.a.a.b {
	private Object value;
	public ObjectLoader(com.badlogic.gdx.a.a.e resolver) {
	   super(resolver);
	}

	@Override
	public final a_2 a(String fileName, com.badlogic.gdx.c.f file, com.badlogic.gdx.a.c parameter) {
	   return null;
	}

	@Override
	public final Object a(final com.badlogic.gdx.a.f manager, final String fileName, final com.badlogic.gdx.c.f file, final com.badlogic.gdx.a.c parameter) {
	   return this.value;
	}

	@Override
	public final void b(final String fileName, final com.badlogic.gdx.c.f file, final com.badlogic.gdx.a.c parameter) {
	   // parameter must be a LoaderParams with a loader set, as queueWithLoader provides; null or
	   // another type throws.
	   this.value = ((LoaderParams)parameter).loader.load(fileName, file);
	}
}
