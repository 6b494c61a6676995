// Stand-in for part of libGDX: Mesh (only its static flag).
package com.badlogic.gdx.graphics;

public class Mesh {
    public static boolean a;
}
