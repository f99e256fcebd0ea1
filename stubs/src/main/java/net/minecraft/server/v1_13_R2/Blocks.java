// Stand-in for the 1.13.2 server internals: the kinds of block.
package net.minecraft.server.v1_13_R2;

public final class Blocks {
    public static final Block CHEST = new Block(org.bukkit.Material.CHEST);

    private Blocks() {
    }
}
