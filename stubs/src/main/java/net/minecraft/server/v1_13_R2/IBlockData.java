// Stand-in for the 1.13.2 server internals: the state of a block.
package net.minecraft.server.v1_13_R2;

public interface IBlockData {
    Material getMaterial();
}
