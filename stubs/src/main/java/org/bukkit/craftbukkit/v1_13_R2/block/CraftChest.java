// Stand-in for CraftBukkit 1.13.2: a chest; its inventory is the one the world keeps for that block.
package org.bukkit.craftbukkit.v1_13_R2.block;

import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;

public class CraftChest extends CraftBlockState implements Chest {
    public CraftChest(CraftBlock block) {
        super(block);
    }

    @Override
    public Inventory getBlockInventory() {
        return block.getWorld().getChestInventory(block.getX(), block.getY(), block.getZ());
    }

    @Override
    public Inventory getInventory() {
        // Only this block's slots, while CraftBukkit gives a double chest both halves.
        return getBlockInventory();
    }
}
