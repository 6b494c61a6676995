// Stand-in for part of libGDX: ScissorStack (obfuscated name j); clipping is not done, so nothing is pushed.
package com.badlogic.gdx.scenes.scene2d.b;

public class j {
    public static Object a() {
        return null;
    }
}
