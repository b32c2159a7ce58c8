// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import java.util.Set;

public record ClientPacketListener(SessionSearchTrees searchTrees, Set<String> enabledFeatures) {}
