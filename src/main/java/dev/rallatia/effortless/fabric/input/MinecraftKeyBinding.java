/*
 * Wraps a KeyMapping; record equality lets tests compare bindings.
 */
package dev.rallatia.effortless.fabric.input;

import dev.rallatia.effortless.api.input.KeyBinding;

import net.minecraft.client.KeyMapping;

public record MinecraftKeyBinding(KeyMapping reference) implements KeyBinding {
}
