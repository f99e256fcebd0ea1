// Stand-in (compile only) for CraftBukkit 1.12 (v1_12_R1).
package org.bukkit.craftbukkit.v1_12_R1;

import net.minecraft.server.v1_12_R1.WorldServer;

public class CraftWorld {
    /**
     * Always null here, unlike CraftBukkit, which returns the world handle.
     */
    public WorldServer getHandle() { return null; }
}
