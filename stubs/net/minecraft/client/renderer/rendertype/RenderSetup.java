// Stand-in for Minecraft's RenderSetup.
package net.minecraft.client.renderer.rendertype;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class RenderSetup {
    public final RenderPipeline pipeline;
    public final List<Object> properties = new ArrayList<>();

    private RenderSetup(RenderPipeline pipeline) { this.pipeline = pipeline; }
    public static RenderSetup builder(RenderPipeline pipeline) { return new RenderSetup(pipeline); }
    public RenderSetup setLayeringTransform(LayeringTransform transform) { return add(transform); }
    public RenderSetup withTexture(String sampler, Identifier id) { return add(sampler + "=" + id); }
    public RenderSetup useLightmap() { return add("lightmap"); }
    public RenderSetup useOverlay() { return add("overlay"); }
    public RenderSetup affectsCrumbling() { return add("crumbling"); }
    public RenderSetup sortOnUpload() { return add("sort"); }
    public RenderSetup setOutline(OutlineProperty outline) { return add(outline); }
    /**
     * This stub returns the same mutable object, while Minecraft's builder produces a separate
     * RenderSetup.
     */
    public RenderSetup createRenderSetup() { return this; }

    private RenderSetup add(Object property) { properties.add(property); return this; }

    public enum OutlineProperty { IS_OUTLINE, AFFECTS_OUTLINE }
}
