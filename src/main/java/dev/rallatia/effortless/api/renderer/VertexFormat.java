/*
 * Vertex layouts and primitive modes, passed on to RenderPipeline by constant name.
 */
package dev.rallatia.effortless.api.renderer;

public enum VertexFormat {
    POSITION_COLOR, POSITION_TEX;

    public enum Mode {
        LINES, TRIANGLES, QUADS
    }

}
