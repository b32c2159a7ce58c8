/*
 * Pairs a Minecraft RenderType with its texture and an ARGB tint, and applies that tint as
 * vertices are written. captureTint takes the tint from the composite state's ShaderState. tint()
 * wraps a VertexConsumer so each setColor is multiplied by the layer's tint, while every other
 * call passes through unchanged and returns the wrapper.
 */
package dev.rallatia.effortless.fabric.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.rallatia.effortless.api.core.ResourceLocation;
import dev.rallatia.effortless.api.renderer.RenderLayer;
import dev.rallatia.effortless.api.renderer.Shader;
import dev.rallatia.effortless.api.renderer.programs.CompositeRenderState;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.util.ARGB;

public record MinecraftRenderLayer(RenderType reference, ResourceLocation texture, int tint) implements RenderLayer {

    /**
     * The Shader argument plays no part; the tint is ShaderState.color as given.
     */
    public static int captureTint(Shader shader, CompositeRenderState state) {
        return state.shaderState().color();
    }

    public static VertexConsumer tint(RenderLayer renderLayer, VertexConsumer consumer) {
        // The cast requires a MinecraftRenderLayer; any other RenderLayer throws
        // ClassCastException here.
        var tint = ((MinecraftRenderLayer) renderLayer).tint();
        return new VertexConsumer() {

            @Override
            public VertexConsumer addVertex(float x, float y, float z) {
                consumer.addVertex(x, y, z);
                return this;
            }

            @Override
            public VertexConsumer setColor(int r, int g, int b, int a) {
                // Channels are packed as ARGB, so each must be 0 to 255, and are then multiplied
                // channel by channel by the tint: (255, 0, 128, 255) under 0xFF808080 gives
                // 0xFF800040.
                consumer.setColor(ARGB.multiply(a << 24 | r << 16 | g << 8 | b, tint));
                return this;
            }

            @Override
            public VertexConsumer setUv(float u, float v) {
                consumer.setUv(u, v);
                return this;
            }

            @Override
            public VertexConsumer setUv1(int u, int v) {
                consumer.setUv1(u, v);
                return this;
            }

            @Override
            public VertexConsumer setUv2(int u, int v) {
                consumer.setUv2(u, v);
                return this;
            }

            @Override
            public VertexConsumer setNormal(float x, float y, float z) {
                consumer.setNormal(x, y, z);
                return this;
            }

        };
    }

}
