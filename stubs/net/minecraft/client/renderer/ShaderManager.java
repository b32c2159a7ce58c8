// Stand-in for Minecraft's ShaderManager.
package net.minecraft.client.renderer;

public class ShaderManager {}
