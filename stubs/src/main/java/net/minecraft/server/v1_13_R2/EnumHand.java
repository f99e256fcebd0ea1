// Stand-in for the 1.13.2 server internals: hands.
package net.minecraft.server.v1_13_R2;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
