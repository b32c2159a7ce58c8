/*
 * Chooses whether item search matches display names or tag names.
 */
package dev.rallatia.effortless.api.platform;

public enum SearchBy {
    NAME, TAG
}
