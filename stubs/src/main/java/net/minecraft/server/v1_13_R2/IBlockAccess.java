// Stand-in for the 1.13.2 server internals: read access to blocks.
package net.minecraft.server.v1_13_R2;

public interface IBlockAccess {
    IBlockData getType(BlockPosition position);

    Fluid b(BlockPosition position);
}
