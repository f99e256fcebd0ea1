// Stand-in (compile only) for CraftBukkit 1.13 (v1_13_R1).
package org.bukkit.craftbukkit.v1_13_R1;

import net.minecraft.server.v1_13_R1.MinecraftServer;

public class CraftServer {
    /**
     * Gives null, unlike CraftBukkit, which returns the running server.
     */
    public MinecraftServer getServer() { return null; }
}
