// Stand-in for Minecraft's GuiElementRenderState.
package net.minecraft.client.renderer.state.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.gui.navigation.ScreenRectangle;

public interface GuiElementRenderState {
    ScreenRectangle bounds();

    void buildVertices(VertexConsumer vertexConsumer);
}
