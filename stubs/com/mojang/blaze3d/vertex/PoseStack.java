// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
    /**
     * This stub holds one fixed pose with no stack, unlike Minecraft's PoseStack, which pushes and
     * pops poses.
     */
    private final Pose last = new Pose(new Matrix4f());

    public Pose last() { return last; }

    public record Pose(Matrix4f pose) {
        public Pose copy() { return new Pose(new Matrix4f(pose)); }
    }
}
