// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    void m_5752_();
    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }
    default VertexConsumer m_7421_(float u, float v) { return this; }
    /**
     * Ignores the matrix and position here; Minecraft's transforms them and forwards them.
     */
    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { return this; }
    default VertexConsumer m_86008_(int overlay) { return this; }
    default VertexConsumer m_85969_(int light) { return this; }
    default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
}
