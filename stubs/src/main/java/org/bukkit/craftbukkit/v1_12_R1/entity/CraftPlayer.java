// Stand-in (compile only) for CraftBukkit 1.12 (v1_12_R1).
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityPlayer;

public class CraftPlayer extends CraftEntity {
    /**
     * Always null here, unlike CraftBukkit, which returns the player handle.
     */
    public EntityPlayer getHandle() { return null; }
}
