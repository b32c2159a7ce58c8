/*
 * Shared Shader constants; POSITION_TEX names the minecraft namespace's position-texture core
 * shader.
 */
package dev.rallatia.effortless.api.renderer;

public final class Shaders {

    public static final Shader POSITION_TEX = new Shader("minecraft:core/position_tex");

}
