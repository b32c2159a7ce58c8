/*
 * Text reduced to a plain String by getString(), the form that searches match on.
 */
package dev.rallatia.effortless.api.text;

public interface Text {

    String getString();

}
