// Stand-in for part of libGDX: Matrix4 (column-major; drawing uses its 2D affine part).
package com.badlogic.gdx.math;

import java.util.Arrays;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        idt();
    }

    public Matrix4 idt() {
        Arrays.fill(val, 0);
        val[0] = val[5] = val[10] = val[15] = 1;
        return this;
    }

    public Matrix4 set(Matrix4 m) {
        System.arraycopy(m.val, 0, val, 0, 16);
        return this;
    }

    public Matrix4 mul(Matrix4 m) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++) r[j * 4 + i] += val[k * 4 + i] * m.val[j * 4 + k];
        System.arraycopy(r, 0, val, 0, 16);
        return this;
    }

    public Matrix4 translate(float x, float y, float z) {
        Matrix4 t = new Matrix4();
        t.val[12] = x;
        t.val[13] = y;
        t.val[14] = z;
        return mul(t);
    }

    /** About the z axis only. */
    public Matrix4 rotate(float axisX, float axisY, float axisZ, float degrees) {
        // An axis with zero z, such as the x axis, still rotates about z here, whereas libGDX
        // rotates about that axis.
        double a = Math.toRadians(axisZ < 0 ? -degrees : degrees);
        Matrix4 t = new Matrix4();
        t.val[0] = t.val[5] = (float) Math.cos(a);
        t.val[1] = (float) Math.sin(a);
        t.val[4] = -t.val[1];
        return mul(t);
    }

    public Matrix4 scale(float x, float y, float z) {
        Matrix4 t = new Matrix4();
        t.val[0] = x;
        t.val[5] = y;
        t.val[10] = z;
        return mul(t);
    }
}
