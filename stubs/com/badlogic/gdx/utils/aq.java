// Stand-in for part of libGDX: a utils class the code only constructs (StageManager's unused pool field).
package com.badlogic.gdx.utils;

public class aq {
}
