// Stand-in (compile only) for CraftBukkit 1.12 (v1_12_R1).
package org.bukkit.craftbukkit.v1_12_R1.event;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityLiving;
import net.minecraft.server.v1_12_R1.ItemStack;
import org.bukkit.event.entity.EntityShootBowEvent;

public class CraftEventFactory {
    /**
     * Always null and fires nothing, unlike CraftBukkit, which calls and returns the event.
     */
    public static EntityShootBowEvent callEntityShootBowEvent(EntityLiving who, ItemStack bow, Entity arrow, float force) { return null; }
}
