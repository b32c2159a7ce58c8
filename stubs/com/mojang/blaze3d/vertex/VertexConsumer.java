// Stand-in for Minecraft's VertexConsumer (an interface there).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2f;
import org.joml.Vector2f;

/**
 * Records vertices as "x y z aarrggbb" text and drops UV and normal calls, unlike Minecraft's
 * VertexConsumer interface.
 */
public class VertexConsumer {
    public final List<String> vertices = new ArrayList<>();

    public VertexConsumer addVertex(float x, float y, float z) { vertices.add(x + " " + y + " " + z); return this; }
    public VertexConsumer setColor(int argb) { return setColor(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24); }
    public VertexConsumer setUv(float u, float v) { return this; }
    public VertexConsumer setUv1(int u, int v) { return this; }
    public VertexConsumer setUv2(int u, int v) { return this; }
    public VertexConsumer setNormal(float x, float y, float z) { return this; }

    public VertexConsumer setColor(int r, int g, int b, int a) {
        vertices.set(vertices.size() - 1, vertices.get(vertices.size() - 1) + " %02x%02x%02x%02x".formatted(a, r, g, b));
        return this;
    }

    public VertexConsumer addVertexWith2DPose(Matrix3x2f pose, float x, float y) {
        var position = pose.transformPosition(new Vector2f(x, y));
        return addVertex(position.x, position.y, 0);
    }
}
