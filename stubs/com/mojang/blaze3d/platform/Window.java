// Stand-in for Minecraft's Window.
package com.mojang.blaze3d.platform;

public record Window(long handle) {}
