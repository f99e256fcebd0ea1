// Stand-in for the 1.13.2 server internals: the entity data packet.
package net.minecraft.server.v1_13_R2;

public class PacketPlayOutEntityMetadata implements Packet<PlayerConnection> {
    private final int entityId;
    private final DataWatcher watcher;

    public PacketPlayOutEntityMetadata(int entityId, DataWatcher watcher, boolean all) {
        this.entityId = entityId;
        // The boolean is ignored, where the game uses it to choose all values or only changed
        // ones.
        this.watcher = watcher;
    }
}
