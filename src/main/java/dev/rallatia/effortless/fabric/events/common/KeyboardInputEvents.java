/*
 * Key-input event that hands the key, platform key, KeyAction and modifiers to each listener in
 * registration order; an exception from one listener stops the rest.
 */
package dev.rallatia.effortless.fabric.events.common;

import dev.rallatia.effortless.api.input.KeyAction;

import net.fabricmc.fabric.api.event.Event;

public final class KeyboardInputEvents {

    public static final Event<KeyInput> KEY_INPUT = new Event<>(listeners -> (key, platformKey, action, modifiers) ->
            listeners.forEach(listener -> listener.onKeyInput(key, platformKey, action, modifiers)));

    public interface KeyInput {

        void onKeyInput(int key, int platformKey, KeyAction action, int modifiers);

    }

}
