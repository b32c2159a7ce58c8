// Stand-in for Minecraft's RenderPipelines.
package net.minecraft.client.renderer;

import com.mojang.renderpearl.api.pipeline.RenderPipeline;

public class RenderPipelines {
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline("minecraft:pipeline/gui_textured", "minecraft:core/position_tex_color", "POSITION_TEX_COLOR", "QUADS", true);
}
