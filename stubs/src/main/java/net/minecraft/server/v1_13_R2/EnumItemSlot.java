// Stand-in for the 1.13.2 server internals: equipment slots.
package net.minecraft.server.v1_13_R2;

public enum EnumItemSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
