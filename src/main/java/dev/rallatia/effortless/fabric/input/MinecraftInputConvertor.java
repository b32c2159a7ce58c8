/*
 * Key codes and modifiers pass through unchanged. An action code indexes KeyAction by ordinal, so
 * 0, 1 and 2 give RELEASE, PRESS and REPEAT, and any other code throws.
 */
package dev.rallatia.effortless.fabric.input;

import dev.rallatia.effortless.api.input.KeyAction;

public final class MinecraftInputConvertor {

    public static int fromPlatformKey(int key) {
        return key;
    }

    public static int toPlatformKey(int key) {
        return key;
    }

    public static int fromPlatformModifiers(int modifiers) {
        return modifiers;
    }

    public static KeyAction fromPlatformAction(int action) {
        return KeyAction.values()[action];
    }

}
