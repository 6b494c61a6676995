// Stand-in for part of libGDX: ShaderProgram (no shaders here).
package com.badlogic.gdx.graphics.glutils;

public class ShaderProgram {
}
