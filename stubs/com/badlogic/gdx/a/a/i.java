// Stand-in for part of libGDX: ParticleEffectLoader.ParticleEffectParameter under its obfuscated name (b imagesDir).
package com.badlogic.gdx.a.a;

public class i extends com.badlogic.gdx.a.c {
	public String b;
}
