// Stand-in for part of libGDX: GLCommon.
package com.badlogic.gdx.graphics;

public interface GLCommon {
    void glClearColor(float r, float g, float b, float a);

    void glClear(int mask);

    void glEnable(int cap);

    void glBlendFunc(int sfactor, int dfactor);
}
