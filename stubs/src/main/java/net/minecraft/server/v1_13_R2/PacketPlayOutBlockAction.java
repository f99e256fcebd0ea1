// Stand-in for the 1.13.2 server internals: the block action packet (a chest lid).
package net.minecraft.server.v1_13_R2;

public class PacketPlayOutBlockAction implements Packet<PlayerConnection> {
    private final BlockPosition position;
    private final Block block;
    private final int action;
    private final int param;

    public PacketPlayOutBlockAction(BlockPosition position, Block block, int action, int param) {
        this.position = position;
        this.block = block;
        this.action = action;
        this.param = param;
    }
}
