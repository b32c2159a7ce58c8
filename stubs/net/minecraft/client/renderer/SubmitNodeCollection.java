// Stand-in for Minecraft's SubmitNodeCollection.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.feature.CustomFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;

public class SubmitNodeCollection implements SubmitNodeCollector {
    public final CustomFeatureRenderer.Storage solid = new CustomFeatureRenderer.Storage();
    public final CustomFeatureRenderer.Storage oitTranslucent = new CustomFeatureRenderer.Storage();
    public final CustomFeatureRenderer.Storage translucentCustomGeometry;

    public SubmitNodeCollection(boolean orderIndependentTransparency) {
        translucentCustomGeometry = orderIndependentTransparency ? oitTranslucent : new CustomFeatureRenderer.Storage();
    }

    @Override
    public SubmitNodeCollector order(int order) { return this; }

    @Override
    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        (renderType.hasBlending() ? translucentCustomGeometry : solid).submit(new CustomFeatureRenderer.Submit(poseStack.last().copy(), renderType, renderer));
    }
}
