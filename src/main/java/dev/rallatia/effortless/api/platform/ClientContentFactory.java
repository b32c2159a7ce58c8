/*
 * Client-side content hooks: item search trees chosen by SearchBy, a generic search over entries
 * through the texts each entry yields, and key bindings made from a name, a category and a raw key
 * code.
 */
package dev.rallatia.effortless.api.platform;

import dev.rallatia.effortless.api.core.ItemStack;
import dev.rallatia.effortless.api.input.KeyBinding;
import dev.rallatia.effortless.api.text.Text;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

public interface ClientContentFactory {

    SearchTree<ItemStack> searchItemStack(SearchBy searchBy);

    <T> SearchTree<T> search(List<T> entries, Function<T, Stream<Text>> keyExtractor);

    KeyBinding newKeyBinding(String key, String category, int platformKeyCode);

}
