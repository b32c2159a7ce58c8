/*
 * Empty marker for a key binding; MinecraftKeyBinding holds the KeyMapping.
 */
package dev.rallatia.effortless.api.input;

public interface KeyBinding {
}
