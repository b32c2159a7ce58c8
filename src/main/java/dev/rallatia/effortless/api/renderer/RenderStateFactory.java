/*
 * Builds a RenderLayer from a name, a vertex layout and mode, a buffer size, crumbling and sorting
 * flags, and a CompositeRenderState.
 */
package dev.rallatia.effortless.api.renderer;

import dev.rallatia.effortless.api.renderer.programs.CompositeRenderState;

public interface RenderStateFactory {

    RenderLayer createCompositeRenderLayer(String name, VertexFormat vertexFormat, VertexFormat.Mode vertexFormatMode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeRenderState state);

}
