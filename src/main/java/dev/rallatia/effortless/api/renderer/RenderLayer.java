/*
 * Render type behind an untyped reference(); MinecraftRenderLayer holds a RenderType there.
 */
package dev.rallatia.effortless.api.renderer;

public interface RenderLayer {

    Object reference();

}
