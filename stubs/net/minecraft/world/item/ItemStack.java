// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.List;

public record ItemStack(String name, List<String> tags) {}
