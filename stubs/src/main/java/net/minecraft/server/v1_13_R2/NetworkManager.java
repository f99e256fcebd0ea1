// Stand-in for the 1.13.2 server internals: a network connection (none is open here).
package net.minecraft.server.v1_13_R2;

public class NetworkManager {
    private final EnumProtocolDirection direction;

    public NetworkManager(EnumProtocolDirection direction) {
        this.direction = direction;
    }
}
