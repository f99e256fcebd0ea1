// Stand-in for CraftBukkit 1.13.2: the state of a block, taken when asked for.
package org.bukkit.craftbukkit.v1_13_R2.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {
    protected final CraftBlock block;
    private final Material type;

    public CraftBlockState(CraftBlock block) {
        this.block = block;
        this.type = block.getType();
    }

    @Override
    public Block getBlock() {
        return block;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return block.getLocation();
    }
}
