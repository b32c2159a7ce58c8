// Stand-in for Minecraft's RenderPipeline.
package com.mojang.renderpearl.api.pipeline;

public record RenderPipeline(String location, String shader, String vertexFormat, String mode, boolean blend) {}
