// Stand-in (compile only) for CraftBukkit 1.12 (v1_12_R1).
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import net.minecraft.server.v1_12_R1.ItemStack;

public class CraftItemStack {
    /**
     * Gives null for every input, unlike CraftBukkit, which returns a server copy of the stack.
     */
    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack i) { return null; }
}
