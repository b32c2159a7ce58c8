/*
 * Bundles one small record per render-state aspect for createCompositeRenderLayer.
 * ShaderState.color is the ARGB tint that captureTint reads. TextureState may hold null, which
 * gives no sampler. affectOutline counts when the output is MAIN, where
 * renderLayersCarryTheirState expects AFFECTS_OUTLINE.
 */
package dev.rallatia.effortless.api.renderer.programs;

import dev.rallatia.effortless.api.core.ResourceLocation;
import dev.rallatia.effortless.api.renderer.OutputTarget;
import dev.rallatia.effortless.api.renderer.Shader;

public record CompositeRenderState(ShaderState shaderState, TextureState textureState, TransparencyState transparencyState, LayeringState layeringState, LightmapState lightmapState, OverlayState overlayState, OutputState outputState, boolean affectOutline) {

    public record ShaderState(Shader shader, int color) {
    }

    public record TextureState(ResourceLocation location) {
    }

    public record TransparencyState(boolean blend) {
    }

    public record LayeringState(Type type) {

        public enum Type {
            NO, VIEW_OFFSET_Z
        }

    }

    public record LightmapState(boolean lightmap) {
    }

    public record OverlayState(boolean overlay) {
    }

    public record OutputState(OutputTarget target) {
    }

}
