// Stand-in for the 1.13.2 server internals: the entity position packet.
package net.minecraft.server.v1_13_R2;

public class PacketPlayOutEntityTeleport implements Packet<PlayerConnection> {
    private final int entityId;
    private final double x;
    private final double y;
    private final double z;

    public PacketPlayOutEntityTeleport(Entity entity) {
        this.entityId = entity.getId();
        this.x = entity.locX;
        this.y = entity.locY;
        // No rotation or ground flag is kept, unlike the game's packet.
        this.z = entity.locZ;
    }
}
