// Stand-in for part of libGDX: GL10 constants.
package com.badlogic.gdx.graphics;

public interface GL10 extends GLCommon {
    int GL_BLEND = 0x0BE2, GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303, GL_COLOR_BUFFER_BIT = 0x4000;
}
