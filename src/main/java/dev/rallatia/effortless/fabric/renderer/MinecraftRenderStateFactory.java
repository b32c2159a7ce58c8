/*
 * Builds render layers backed by a Minecraft RenderType from the mod's composite render-state
 * description, registered as the RenderStateFactory service. The shader picks the pipeline:
 * POSITION_TEX maps to the vanilla textured GUI pipeline, and any other shader is converted.
 * Layering, texture, lightmap, overlay, crumbling, sorting and outline settings are then copied
 * onto a RenderSetup builder. The resulting RenderType is wrapped together with the texture
 * location and a tint captured from the shader and state.
 */
package dev.rallatia.effortless.fabric.renderer;

import com.google.auto.service.AutoService;

import dev.rallatia.effortless.api.renderer.OutputTarget;
import dev.rallatia.effortless.api.renderer.RenderLayer;
import dev.rallatia.effortless.api.renderer.RenderStateFactory;
import dev.rallatia.effortless.api.renderer.Shaders;
import dev.rallatia.effortless.api.renderer.VertexFormat;
import dev.rallatia.effortless.api.renderer.programs.CompositeRenderState;
import dev.rallatia.effortless.fabric.core.MinecraftConvertor;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.rendertype.LayeringTransform;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

@AutoService(RenderStateFactory.class)
public final class MinecraftRenderStateFactory implements RenderStateFactory {

    /**
     * Sampler name that the layer texture is bound to in the setup.
     */
    private static final String PRIMARY_SAMPLER = "Sampler0";

    @Override
    public RenderLayer createCompositeRenderLayer(String name, VertexFormat vertexFormat, VertexFormat.Mode vertexFormatMode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeRenderState state) {
        var shader = state.shaderState().shader();
        // A layer without a shader fails at creation, with the layer name in the message.
        if (shader == null) {
            throw new IllegalArgumentException("Render layer '" + name + "' has no shader");
        }
        // The vertex format and mode matter only for the converted pipeline; the GUI textured
        // pipeline ignores them.
        var pipeline = shader == Shaders.POSITION_TEX
                ? RenderPipelines.GUI_TEXTURED
                : MinecraftConvertor.toPlatformRenderPipeline(name, shader, vertexFormat, vertexFormatMode, state);

        var renderSetupBuilder = RenderSetup.builder(pipeline);

        // Each layering type in the state maps one-to-one to a vanilla layering transform.
        renderSetupBuilder = renderSetupBuilder.setLayeringTransform(switch (state.layeringState().type()) {
            case NO -> LayeringTransform.NO_LAYERING;
            case VIEW_OFFSET_Z -> LayeringTransform.VIEW_OFFSET_Z_LAYERING;
        });

        var textureLocation = state.textureState().location();
        if (textureLocation != null) {
            // The texture location's reference must be an Identifier, or this cast throws.
            renderSetupBuilder.withTexture(PRIMARY_SAMPLER, (Identifier) textureLocation.reference());
        }

        if (state.lightmapState().lightmap()) {
            renderSetupBuilder.useLightmap();
        }
        if (state.overlayState().overlay()) {
            renderSetupBuilder.useOverlay();
        }
        if (affectsCrumbling) {
            renderSetupBuilder.affectsCrumbling();
        }
        if (sortOnUpload) {
            renderSetupBuilder.sortOnUpload();
        }

        // An outline target takes precedence and sets IS_OUTLINE, ignoring affectOutline.
        // Otherwise AFFECTS_OUTLINE is set only when requested, and if neither applies the builder
        // keeps its default.
        if (state.outputState().target() == OutputTarget.OUTLINE) {
            renderSetupBuilder.setOutline(RenderSetup.OutlineProperty.IS_OUTLINE);
        } else if (state.affectOutline()) {
            renderSetupBuilder.setOutline(RenderSetup.OutlineProperty.AFFECTS_OUTLINE);
        }

        var renderType = RenderType.create(name, renderSetupBuilder.createRenderSetup());
        // The layer keeps the texture location and the tint captured from the shader and state
        // alongside the created RenderType.
        return new MinecraftRenderLayer(renderType, state.textureState().location(), MinecraftRenderLayer.captureTint(shader, state));
    }

}
