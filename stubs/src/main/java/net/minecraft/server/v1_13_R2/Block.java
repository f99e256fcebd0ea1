// Stand-in for the 1.13.2 server internals: a kind of block.
package net.minecraft.server.v1_13_R2;

public class Block {
    private final org.bukkit.Material type;

    public Block(org.bukkit.Material type) {
        this.type = type;
    }

    public org.bukkit.Material getBukkitType() {
        return type;
    }
}
