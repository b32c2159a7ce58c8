/*
 * Ordinals 0 to 2 are the action codes that fromPlatformAction indexes by.
 */
package dev.rallatia.effortless.api.input;

public enum KeyAction {
    RELEASE, PRESS, REPEAT
}
