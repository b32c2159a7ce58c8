/*
 * Pass a layer draws into; OUTLINE marks it as an outline layer.
 */
package dev.rallatia.effortless.api.renderer;

public enum OutputTarget {
    MAIN, OUTLINE
}
