/*
 * Broadcasts a packet by writing it to the connection held by each online player's server-side
 * handle.
 */
package io.github.quarovex.pg.nms.v1_13_R2;

import net.minecraft.server.v1_13_R2.Packet;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PacketsManager {

    /**
     * Sends the packet to every online player.
     */
    public static void sendPacket(Packet packet) {
        // With no players online, nothing is sent.
        for (Player p : Bukkit.getOnlinePlayers()) {
            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
        }
    }
}
