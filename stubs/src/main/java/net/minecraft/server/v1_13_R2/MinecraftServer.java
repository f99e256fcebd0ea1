// Stand-in for the 1.13.2 server internals: the game server behind the Bukkit server.
package net.minecraft.server.v1_13_R2;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;

public class MinecraftServer {
    public final CraftServer server;

    public MinecraftServer(CraftServer server) {
        this.server = server;
    }

    public String getVersion() {
        return "1.13.2";
    }
}
