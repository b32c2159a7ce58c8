// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.Collection;
import java.util.List;

public class CreativeModeTab {
    List<ItemStack> displayItems = List.of();

    public Collection<ItemStack> getDisplayItems() { return displayItems; }
}
