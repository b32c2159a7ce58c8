/*
 * An empty public class with no fields, methods or state.
 */
package dev.rallatia.effortless.fabric.platform;

public class MinecraftContentFactory {
}
