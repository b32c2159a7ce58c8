// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name, RenderSetup setup) {
    public static RenderType create(String name, RenderSetup setup) { return new RenderType(name, setup); }
    public boolean hasBlending() { return setup.pipeline.blend(); }
    public boolean isOutline() { return setup.properties.contains(RenderSetup.OutlineProperty.IS_OUTLINE); }
}
