// Stand-in for Minecraft's TextureSetup.
package net.minecraft.client.gui.render;

public class TextureSetup {}
