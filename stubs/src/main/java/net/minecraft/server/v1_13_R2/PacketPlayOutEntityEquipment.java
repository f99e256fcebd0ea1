// Stand-in for the 1.13.2 server internals: the entity equipment packet.
package net.minecraft.server.v1_13_R2;

public class PacketPlayOutEntityEquipment implements Packet<PlayerConnection> {
    private final int entityId;
    private final EnumItemSlot slot;
    private final ItemStack item;

    public PacketPlayOutEntityEquipment(int entityId, EnumItemSlot slot, ItemStack item) {
        this.entityId = entityId;
        this.slot = slot;
        // The caller's stack is kept as is, where the game's packet stores a copy.
        this.item = item;
    }
}
