/*
 * Empty marker for an item stack; MinecraftItemStack carries the platform stack.
 */
package dev.rallatia.effortless.api.core;

public interface ItemStack {
}
