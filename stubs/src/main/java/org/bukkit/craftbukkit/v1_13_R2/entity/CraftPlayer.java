// Stand-in for CraftBukkit 1.13.2: a player. What a connected player sees is printed as "[<player>] <line>".
package org.bukkit.craftbukkit.v1_13_R2.entity;

import java.util.Locale;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_13_R2.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftHumanEntity implements Player {
    private boolean op;
    private boolean sneaking;

    public CraftPlayer(CraftServer server, EntityPlayer entity) {
        super(server, entity);
    }

    @Override
    public EntityPlayer getHandle() {
        return (EntityPlayer) entity;
    }

    public GameProfile getProfile() {
        return getHandle().getProfile();
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    protected void show(String line) {
        if (server.getOnlinePlayers().contains(this)) {
            System.out.println(ChatColor.stripColor("[" + getName() + "] " + line));
        }
    }

    @Override
    public void sendMessage(String message) {
        if (message != null) {
            for (String line : message.split("\n", -1)) {
                show(line);
            }
        }
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        show("title: " + (title == null ? "" : title) + " | " + (subtitle == null ? "" : subtitle));
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The fade and stay times are ignored here, unlike CraftBukkit, which sends them to the
        // client.
        sendTitle(title, subtitle);
    }

    /** Moves the player and shows "teleported to <x> <y> <z>". */
    @Override
    public boolean teleport(Location location) {
        super.teleport(location);
        show(String.format(Locale.ROOT, "teleported to %.1f %.1f %.1f", location.getX(), location.getY(), location.getZ()));
        return true;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        op = value;
    }

    @Override
    public boolean hasPermission(String name) {
        // Only the op flag and the plugin manager decide here, while CraftBukkit's players also
        // weigh permission attachments.
        return server.getPluginManager().hasPermission(name, op);
    }
}
