// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import org.joml.*;

/**
 * Holds a single pose with no push or pop, unlike Minecraft's stack.
 */
public class PoseStack {
    private final Pose pose = new Pose();
    public Pose m_85850_() { return pose; }

    public static final class Pose {
        private final Matrix4f pose = new Matrix4f();
        private final Matrix3f normal = new Matrix3f();
        public Matrix4f m_252922_() { return pose; }
        public Matrix3f m_252943_() { return normal; }
    }
}
