// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record Level(List<ItemStack> registryAccess) {}
