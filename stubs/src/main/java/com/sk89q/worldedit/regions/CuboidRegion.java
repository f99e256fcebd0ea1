// Stand-in for WorldEdit: a cuboid between two corners.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;

public class CuboidRegion implements Region {
    private final World world;
    private final BlockVector3 pos1;
    private final BlockVector3 pos2;

    public CuboidRegion(World world, BlockVector3 pos1, BlockVector3 pos2) {
        this.world = world;
        this.pos1 = pos1;
        this.pos2 = pos2;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public BlockVector3 getMinimumPoint() {
        return BlockVector3.at(Math.min(pos1.getBlockX(), pos2.getBlockX()), Math.min(pos1.getBlockY(), pos2.getBlockY()),
                Math.min(pos1.getBlockZ(), pos2.getBlockZ()));
    }

    @Override
    public BlockVector3 getMaximumPoint() {
        return BlockVector3.at(Math.max(pos1.getBlockX(), pos2.getBlockX()), Math.max(pos1.getBlockY(), pos2.getBlockY()),
                Math.max(pos1.getBlockZ(), pos2.getBlockZ()));
    }
}
