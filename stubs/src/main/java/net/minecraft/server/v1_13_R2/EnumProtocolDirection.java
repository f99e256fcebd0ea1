// Stand-in for the 1.13.2 server internals: packet directions.
package net.minecraft.server.v1_13_R2;

public enum EnumProtocolDirection {
    SERVERBOUND, CLIENTBOUND
}
