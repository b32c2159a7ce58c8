/*
 * Platform identifier behind an untyped reference(); TextureState uses it to name a texture.
 */
package dev.rallatia.effortless.api.core;

public interface ResourceLocation {

    Object reference();

}
