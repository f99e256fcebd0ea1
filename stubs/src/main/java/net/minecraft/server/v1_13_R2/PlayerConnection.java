// Stand-in for the 1.13.2 server internals: a player's connection; with no client, sent packets are accepted and dropped.
package net.minecraft.server.v1_13_R2;

public class PlayerConnection {
    public final NetworkManager networkManager;
    public EntityPlayer player;
    private final MinecraftServer minecraftServer;

    public PlayerConnection(MinecraftServer server, NetworkManager networkManager, EntityPlayer player) {
        this.minecraftServer = server;
        this.networkManager = networkManager;
        this.player = player;
        player.playerConnection = this;
    }

    /**
     * Every packet is dropped here, unlike the game, which sends it to the client.
     */
    public void sendPacket(Packet<?> packet) {
    }
}
