/*
 * Shader named by a namespaced location string such as minecraft:core/position_tex.
 */
package dev.rallatia.effortless.api.renderer;

public record Shader(String location) {
}
