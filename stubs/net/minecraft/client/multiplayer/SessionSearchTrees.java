// Stand-in for Minecraft's SessionSearchTrees.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.Locale;
import net.minecraft.client.searchtree.SearchTree;
import net.minecraft.world.item.ItemStack;

public class SessionSearchTrees {
    private List<ItemStack> tooltips = List.of();
    private List<ItemStack> tags = List.of();

    /**
     * This stub ignores the registries argument, which Minecraft uses to build tooltip text.
     */
    public void updateCreativeTooltips(List<ItemStack> registries, List<ItemStack> items) { tooltips = items; }
    public void updateCreativeTags(List<ItemStack> items) { tags = items; }

    public SearchTree<ItemStack> creativeNameSearch() {
        return query -> tooltips.stream().filter(item -> item.name().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))).toList();
    }

    public SearchTree<ItemStack> creativeTagSearch() {
        return query -> tags.stream().filter(item -> item.tags().stream().anyMatch(tag -> tag.contains(query))).toList();
    }
}
