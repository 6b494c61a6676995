/*
 * A scene2d Group holding its own projection, transform and combined Matrix4 fields, each
 * allocated once per instance.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.math.Matrix4;

public final class CameraGroup extends com.badlogic.gdx.scenes.scene2d.Group {
    private final Matrix4 projectionMatrix = new Matrix4();
    private final Matrix4 transformMatrix = new Matrix4();
    private final Matrix4 combinedMatrix = new Matrix4();
}
