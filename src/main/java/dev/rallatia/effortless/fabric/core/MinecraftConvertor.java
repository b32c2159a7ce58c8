/*
 * Maps the API's shader, vertex format, mode and composite state onto a RenderPipeline. Format and
 * mode pass over as their enum constant names. Of the whole state, only the transparency blend
 * flag is used.
 */
package dev.rallatia.effortless.fabric.core;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import dev.rallatia.effortless.api.renderer.Shader;
import dev.rallatia.effortless.api.renderer.VertexFormat;
import dev.rallatia.effortless.api.renderer.programs.CompositeRenderState;

public final class MinecraftConvertor {

    public static RenderPipeline toPlatformRenderPipeline(String name, Shader shader, VertexFormat vertexFormat, VertexFormat.Mode vertexFormatMode, CompositeRenderState state) {
        return new RenderPipeline(name, shader.location(), vertexFormat.name(), vertexFormatMode.name(), state.transparencyState().blend());
    }

}
