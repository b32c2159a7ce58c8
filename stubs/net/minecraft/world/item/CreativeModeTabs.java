// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.List;
import java.util.Set;

public class CreativeModeTabs {
    private static final CreativeModeTab SEARCH = new CreativeModeTab();

    /**
     * Ignores enabledFeatures and hasPermissions, unlike Minecraft, which rebuilds when they
     * change.
     */
    public static boolean tryRebuildTabContents(Set<String> enabledFeatures, boolean hasPermissions, List<ItemStack> registries) {
        boolean changed = !SEARCH.displayItems.equals(registries);
        SEARCH.displayItems = List.copyOf(registries);
        return changed;
    }

    public static CreativeModeTab searchTab() { return SEARCH; }
}
