/*
 * Chained vertex builder: start with vertex(), add attributes, then call endVertex(); each setter
 * returns the same buffer so calls can be chained.
 */
package dev.rallatia.effortless.api.renderer;

public interface VertexBuffer {

    Object refs();

    VertexBuffer vertex(double x, double y, double z);

    VertexBuffer color(int r, int g, int b, int a);

    VertexBuffer uv(float u, float v);

    VertexBuffer uv1(int u, int v);

    VertexBuffer uv2(int u, int v);

    VertexBuffer normal(float x, float y, float z);

    void endVertex();

}
