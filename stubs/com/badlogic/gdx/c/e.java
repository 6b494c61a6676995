// Stand-in for part of the obfuscated libGDX: the stream wrapper that read() returns when c.f.b is set.
package com.badlogic.gdx.c;

import java.io.InputStream;

public abstract class e extends InputStream {
	public abstract InputStream a();
}
