// Stand-in for part of libGDX: ScissorStack (obfuscated name j); a() pops the innermost scissor.
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.graphics.Java2DGL;

public class j {
    public static Object a() {
        return Java2DGL.scissors.pop();
    }
}
