/*
 * Hands out a VertexBuffer per RenderLayer and ends the batch; refs() exposes the platform object.
 */
package dev.rallatia.effortless.api.renderer;

public interface BufferSource {

    Object refs();

    VertexBuffer getBuffer(RenderLayer renderLayer);

    void end();

}
