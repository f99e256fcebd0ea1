// Stand-in for the 1.13.2 server internals: the packet that shows a player entity.
package net.minecraft.server.v1_13_R2;

public class PacketPlayOutNamedEntitySpawn implements Packet<PlayerConnection> {
    private final int entityId;

    public PacketPlayOutNamedEntitySpawn(EntityHuman human) {
        // Only the id is kept; the game's packet also copies position and rotation.
        this.entityId = human.getId();
    }
}
