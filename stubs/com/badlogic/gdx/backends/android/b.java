// Stand-in for part of libGDX's Android backend: AndroidApplicationConfiguration.
package com.badlogic.gdx.backends.android;

public class b {
    public boolean o;
}
