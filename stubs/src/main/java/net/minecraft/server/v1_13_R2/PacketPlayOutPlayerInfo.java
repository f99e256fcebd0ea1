// Stand-in for the 1.13.2 server internals: the tab-list packet.
package net.minecraft.server.v1_13_R2;

import java.util.Arrays;
import java.util.List;

public class PacketPlayOutPlayerInfo implements Packet<PlayerConnection> {
    private final EnumPlayerInfoAction action;
    private final List<EntityPlayer> players;

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
        this.action = action;
        this.players = Arrays.asList(players);
    }

    /**
     * The server's three update actions are absent here.
     */
    public enum EnumPlayerInfoAction {
        ADD_PLAYER, REMOVE_PLAYER
    }
}
