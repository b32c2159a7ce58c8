// Stand-in for Minecraft's client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    private final Window window;
    public LocalPlayer player;

    public Minecraft(Window window) { this.window = window; instance = this; }
    public static Minecraft getInstance() { return instance; }
    public Window getWindow() { return window; }
    public ClientPacketListener getConnection() { return player == null ? null : player.connection; }
}
