// Stand-in (compile only) for CraftBukkit 1.13 (v1_13_R1).
package org.bukkit.craftbukkit.v1_13_R1.entity;

import net.minecraft.server.v1_13_R1.EntityPlayer;

public class CraftPlayer extends CraftEntity {
    /**
     * Gives null, unlike CraftBukkit, which returns the server player.
     */
    public EntityPlayer getHandle() { return null; }
}
