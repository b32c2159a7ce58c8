/*
 * Defers vertex writes as replayable closures. vertex() starts a Vertex, and each attribute setter
 * wraps the current one in a closure that runs the earlier calls and then its own. endVertex()
 * appends the finished closure to the caller's list. Later, emit replays addVertex and the setters
 * in call order on any VertexConsumer.
 */
package dev.rallatia.effortless.fabric.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.rallatia.effortless.api.renderer.VertexBuffer;

import java.util.List;

public final class MinecraftVertexBuffer implements VertexBuffer {

    private final List<Vertex> vertices;

    private Vertex current;

    public MinecraftVertexBuffer(List<Vertex> vertices) {
        this.vertices = vertices;
    }

    @Override
    public List<Vertex> refs() {
        return vertices;
    }

    @Override
    public VertexBuffer vertex(double x, double y, double z) {
        // Starts a fresh chain and drops any unfinished one; coordinates narrow from double to
        // float.
        current = consumer -> consumer.addVertex((float) x, (float) y, (float) z);
        return this;
    }

    @Override
    public VertexBuffer color(int r, int g, int b, int a) {
        return then(consumer -> consumer.setColor(r, g, b, a));
    }

    @Override
    public VertexBuffer uv(float u, float v) {
        return then(consumer -> consumer.setUv(u, v));
    }

    @Override
    public VertexBuffer uv1(int u, int v) {
        return then(consumer -> consumer.setUv1(u, v));
    }

    @Override
    public VertexBuffer uv2(int u, int v) {
        return then(consumer -> consumer.setUv2(u, v));
    }

    @Override
    public VertexBuffer normal(float x, float y, float z) {
        return then(consumer -> consumer.setNormal(x, y, z));
    }

    @Override
    public void endVertex() {
        vertices.add(current);
        current = null;
    }

    /**
     * Needs vertex() first, since otherwise previous is null and the later emit fails.
     */
    private VertexBuffer then(Vertex call) {
        var previous = current;
        current = consumer -> {
            previous.emit(consumer);
            call.emit(consumer);
        };
        return this;
    }

    @FunctionalInterface
    public interface Vertex {

        void emit(VertexConsumer consumer);

    }

}
