/*
 * Collects GUI vertices through the mod's VertexBuffer calls and turns every four finished
 * vertices into one quad element on the GUI render state. Callers must call vertex first, then
 * optionally color and uv, then endVertex. The color and uv calls replace fields of the pending
 * vertex, while lightmap, overlay and normal data are discarded. At endVertex the color is
 * multiplied by the shader color. Each quad is drawn with the pipeline, texture setup and scissor
 * given to the constructor, and its bounds are the rounded-out box of its corners clipped to the
 * scissor.
 */
package dev.rallatia.effortless.fabric.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import dev.rallatia.effortless.api.renderer.VertexBuffer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.util.ARGB;

import org.joml.Matrix3x2f;

public final class MinecraftGuiVertexBuffer implements VertexBuffer {

    private static final Matrix3x2f IDENTITY = new Matrix3x2f();

    private final GuiRenderState renderState;
    private final RenderPipeline pipeline;
    private final TextureSetup textureSetup;
    private final boolean textured;
    private final ScreenRectangle scissorArea;
    private final int shaderColor;

    /**
     * Finished vertices of the quad being built, never more than four; the list is cleared as soon
     * as a quad is emitted.
     */
    private final List<Vertex> vertices = new ArrayList<>(4);

    /**
     * Pending vertex between vertex() and endVertex(), otherwise null, so color or uv called
     * before vertex() throws.
     */
    private Vertex current;

    public MinecraftGuiVertexBuffer(GuiRenderState renderState, RenderPipeline pipeline, TextureSetup textureSetup, boolean textured, ScreenRectangle scissorArea, int shaderColor) {
        this.renderState = renderState;
        this.pipeline = pipeline;
        this.textureSetup = textureSetup;
        this.textured = textured;
        this.scissorArea = scissorArea;
        this.shaderColor = shaderColor;
    }

    @Override
    public Object refs() {
        return renderState;
    }

    @Override
    public VertexBuffer vertex(double x, double y, double z) {
        // The z value is discarded; the vertex starts as opaque white (all bits set, -1) with uv
        // 0,0 until color or uv overwrite it.
        current = new Vertex((float) x, (float) y, -1, 0.0F, 0.0F);
        return this;
    }

    @Override
    public VertexBuffer color(int r, int g, int b, int a) {
        // Packs the components as ARGB and expects each one in 0..255, since none are masked. For
        // example, r=255, g=128, b=0, a=255 gives 0xFFFF8000.
        current = current.withColor(a << 24 | r << 16 | g << 8 | b);
        return this;
    }

    @Override
    public VertexBuffer uv(float u, float v) {
        current = current.withUv(u, v);
        return this;
    }

    /**
     * Secondary uv sets and normals have no place in these GUI quads, so this call and the next
     * two return without storing anything.
     */
    @Override
    public VertexBuffer uv1(int u, int v) {
        return this;
    }

    @Override
    public VertexBuffer uv2(int u, int v) {
        return this;
    }

    @Override
    public VertexBuffer normal(float x, float y, float z) {
        return this;
    }

    @Override
    public void endVertex() {
        // ARGB.multiply scales each channel by the shader color. For example, an opaque white
        // vertex with shaderColor 0x80FFFFFF ends up with alpha 0x80.
        vertices.add(current.withColor(ARGB.multiply(current.color(), shaderColor)));
        current = null;

        // every four vertices form one quad element
        if (vertices.size() == 4) {
            renderState.addGuiElement(new Element(pipeline, textureSetup, textured, List.copyOf(vertices), scissorArea));
            vertices.clear();
        }
    }

    /**
     * Immutable vertex; withColor and withUv return modified copies rather than changing the
     * record.
     */
    private record Vertex(float x, float y, int color, float u, float v) {

        private Vertex withColor(int color) {
            return new Vertex(x, y, color, this.u, this.v);
        }

        private Vertex withUv(float u, float v) {
            return new Vertex(x, y, color, u, v);
        }

    }

    /**
     * Secondary constructor derives bounds from the vertices and scissor so callers pass only the
     * quad data.
     */
    private record Element(RenderPipeline pipeline, TextureSetup textureSetup, boolean textured, List<Vertex> vertices, ScreenRectangle scissorArea, ScreenRectangle bounds) implements GuiElementRenderState {

        private Element(RenderPipeline pipeline, TextureSetup textureSetup, boolean textured, List<Vertex> vertices, ScreenRectangle scissorArea) {
            this(pipeline, textureSetup, textured, vertices, scissorArea, getBounds(vertices, scissorArea));
        }

        @Override
        public void buildVertices(VertexConsumer vertexConsumer) {
            for (var vertex : vertices) {
                // Coordinates are already in GUI space, so each vertex goes through the identity
                // pose.
                var vertexBuilder = vertexConsumer.addVertexWith2DPose(IDENTITY, vertex.x(), vertex.y());

                // Untextured pipelines get no uv element written, only position and color.
                if (textured) {
                    vertexBuilder.setUv(vertex.u(), vertex.v());
                }

                vertexBuilder.setColor(vertex.color());
            }
        }

        private static ScreenRectangle getBounds(List<Vertex> vertices, ScreenRectangle scissorArea) {
            // Minimums are floored and maximums ceiled, so the box covers every corner. For
            // example, x from 10.2 to 20.7 gives left 10 and width 11. An empty list yields a zero
            // box at the origin.
            int left = (int) Math.floor(vertices.stream().mapToDouble(Vertex::x).min().orElse(0));
            int top = (int) Math.floor(vertices.stream().mapToDouble(Vertex::y).min().orElse(0));
            int right = (int) Math.ceil(vertices.stream().mapToDouble(Vertex::x).max().orElse(0));
            int bottom = (int) Math.ceil(vertices.stream().mapToDouble(Vertex::y).max().orElse(0));
            var bounds = new ScreenRectangle(left, top, right - left, bottom - top);
            return scissorArea == null ? bounds : scissorArea.intersection(bounds);
        }

    }

}
