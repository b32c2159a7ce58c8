/*
 * Supplies client-side search trees and key bindings backed by Minecraft, registered as a
 * ClientContentFactory service through AutoService. Item searches reuse the creative menu's name
 * and tag search trees, reindexing them first when the tab contents are rebuilt, and wrap each hit
 * in MinecraftItemStack. Generic searches do a case-insensitive substring match over text keys
 * supplied by the caller.
 */
package dev.rallatia.effortless.fabric.platform;

import com.google.auto.service.AutoService;

import dev.rallatia.effortless.api.core.ItemStack;
import dev.rallatia.effortless.api.input.KeyBinding;
import dev.rallatia.effortless.api.platform.ClientContentFactory;
import dev.rallatia.effortless.api.platform.SearchBy;
import dev.rallatia.effortless.api.platform.SearchTree;
import dev.rallatia.effortless.api.text.Text;
import dev.rallatia.effortless.fabric.core.MinecraftItemStack;
import dev.rallatia.effortless.fabric.input.MinecraftInputConvertor;
import dev.rallatia.effortless.fabric.input.MinecraftKeyBinding;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTabs;

@AutoService(ClientContentFactory.class)
public class MinecraftClientContentFactory extends MinecraftContentFactory implements ClientContentFactory {

    @Override
    public SearchTree<ItemStack> searchItemStack(SearchBy searchBy) {
        var minecraftPlayer = Minecraft.getInstance().player;
        var minecraftSearchTrees = Minecraft.getInstance().getConnection().searchTrees();
        var registryAccess = minecraftPlayer.level().registryAccess();
        // When the rebuild reports a change, both the tooltip and tag indexes are refreshed from a
        // copied list of the search tab's display items before a tree is chosen.
        if (CreativeModeTabs.tryRebuildTabContents(minecraftPlayer.connection.enabledFeatures(), true, registryAccess)) {
            var list = List.copyOf(CreativeModeTabs.searchTab().getDisplayItems());
            minecraftSearchTrees.updateCreativeTooltips(registryAccess, list);
            minecraftSearchTrees.updateCreativeTags(list);
        }
        // The switch expression has no default, so every SearchBy constant must have a case here
        // or the code stops compiling.
        net.minecraft.client.searchtree.SearchTree<net.minecraft.world.item.ItemStack> minecraftSearchTree = switch (searchBy) {
            case NAME -> minecraftSearchTrees.creativeNameSearch();
            case TAG -> minecraftSearchTrees.creativeTagSearch();
        };
        // The query function captures the chosen vanilla tree, so each call searches whatever that
        // tree holds at that moment.
        return query -> minecraftSearchTree.search(query).stream()
                .map(MinecraftItemStack::new)
                .collect(Collectors.toList());
    }

    @Override
    public <T> SearchTree<T> search(List<T> entries, Function<T, Stream<Text>> keyExtractor) {
        // Both sides are lowercased with Locale.ROOT, and an entry is kept if any of its texts
        // contains the query. For example, the query "Stone" keeps an entry whose text is
        // "Cobblestone". An empty query keeps every entry with at least one text, and entries stay
        // in list order.
        return query -> entries.stream()
                .filter(entry -> keyExtractor.apply(entry).anyMatch(text -> text.getString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))))
                .collect(Collectors.toList());
    }

    @Override
    public KeyBinding newKeyBinding(String key, String category, int platformKeyCode) {
        // The category parameter does not reach the mapping: every binding is created in the MISC
        // category, with the key code converted to its platform form.
        return new MinecraftKeyBinding(new KeyMapping(key, MinecraftInputConvertor.toPlatformKey(platformKeyCode),
                KeyMapping.Category.MISC));
    }

}
