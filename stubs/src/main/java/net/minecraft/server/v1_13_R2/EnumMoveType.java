// Stand-in for the 1.13.2 server internals: what moves an entity.
package net.minecraft.server.v1_13_R2;

public enum EnumMoveType {
    SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
