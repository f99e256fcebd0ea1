// Stand-in (compile only) for the 1.13 (v1_13_R1) server internals.
package net.minecraft.server.v1_13_R1;

public class PacketPlayOutPlayerInfo implements Packet {
    public enum EnumPlayerInfoAction { ADD_PLAYER, REMOVE_PLAYER }
    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction a, EntityPlayer... p) {}
}
