/*
 * Wraps a Minecraft ItemStack; record equality lets search results be compared.
 */
package dev.rallatia.effortless.fabric.core;

import dev.rallatia.effortless.api.core.ItemStack;

public record MinecraftItemStack(net.minecraft.world.item.ItemStack reference) implements ItemStack {
}
