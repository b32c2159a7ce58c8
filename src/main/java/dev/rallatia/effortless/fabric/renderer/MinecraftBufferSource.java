/*
 * Adapts the mod's buffer-source API to Minecraft's submit-node rendering. The first request for a
 * render layer creates one vertex list for it and submits a custom-geometry node. That node's
 * renderer later replays the list into the real consumer, tinted for that layer, so vertices added
 * after getBuffer returns are still drawn. Blended, non-outline layers are redirected to the solid
 * collection when the translucent custom geometry collection is the order-independent translucency
 * one.
 */
package dev.rallatia.effortless.fabric.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.rallatia.effortless.api.renderer.BufferSource;
import dev.rallatia.effortless.api.renderer.RenderLayer;
import dev.rallatia.effortless.api.renderer.VertexBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollection;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.feature.CustomFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;

public final class MinecraftBufferSource implements BufferSource {

    /**
     * Shared default pose stack, so nodes are submitted with an untransformed pose and vertices
     * must already carry their final coordinates.
     */
    private static final PoseStack IDENTITY = new PoseStack();

    private final SubmitNodeCollector refs;
    /**
     * One vertex list per render type, kept for the life of this source and filled through the
     * MinecraftVertexBuffer wrappers returned by getBuffer.
     */
    private final Map<RenderType, List<MinecraftVertexBuffer.Vertex>> buffered = new HashMap<>();

    public MinecraftBufferSource(SubmitNodeCollector refs) {
        this.refs = refs;
    }

    @Override
    public SubmitNodeCollector refs() {
        return refs;
    }

    @Override
    public VertexBuffer getBuffer(RenderLayer renderLayer) {
        var layer = (RenderType) renderLayer.reference();
        // computeIfAbsent submits the node only once per layer; later calls for the same layer get
        // a new wrapper around the same list.
        return new MinecraftVertexBuffer(buffered.computeIfAbsent(layer, type -> {
            var vertices = new ArrayList<MinecraftVertexBuffer.Vertex>();
            // vertices are collected later and emitted when the submitted geometry is rendered
            submitCustomGeometry(refs, IDENTITY, type, (pose, opaqueRenderer) -> {
                var delegate = MinecraftRenderLayer.tint(renderLayer, opaqueRenderer);
                for (var vertex : vertices) {
                    vertex.emit(delegate);
                }
            });
            return vertices;
        }));
    }

    @SuppressWarnings("deprecation")
    static void submitCustomGeometry(SubmitNodeCollector collector, PoseStack poseStack, RenderType renderType, SubmitNodeCollector.CustomGeometryRenderer renderer) {
        // The redirect requires all four conditions: blending, no outline, order 0 being a
        // SubmitNodeCollection, and that collection's translucent custom geometry being the same
        // object as its OIT translucent collection. When they hold, the node goes to the solid
        // collection with a copy of the current pose; otherwise the collector's normal submission
        // is used.
        if (renderType.hasBlending()
                && !renderType.isOutline()
                && collector.order(0) instanceof SubmitNodeCollection submitNodeCollection
                && submitNodeCollection.translucentCustomGeometry == submitNodeCollection.oitTranslucent) {
            submitNodeCollection.solid.submit(new CustomFeatureRenderer.Submit(poseStack.last().copy(), renderType, renderer));
        } else {
            collector.submitCustomGeometry(poseStack, renderType, renderer);
        }
    }

    /**
     * Nothing to flush here, because the submitted renderers emit the vertices when the geometry
     * is rendered.
     */
    @Override
    public void end() {
    }

}
