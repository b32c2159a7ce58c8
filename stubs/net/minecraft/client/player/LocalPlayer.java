// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.List;
import java.util.Set;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.SessionSearchTrees;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LocalPlayer {
    /**
     * This stub gives each player its own new connection with no features; Minecraft's LocalPlayer
     * is handed the game's existing connection.
     */
    public final ClientPacketListener connection = new ClientPacketListener(new SessionSearchTrees(), Set.of());
    private final Level level;

    public LocalPlayer(List<ItemStack> items) { level = new Level(items); }
    public Level level() { return level; }
}
