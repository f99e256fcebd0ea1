// Stand-in for the 1.13.2 server internals: a player on the server (a connected one or a plugin's NPC).
package net.minecraft.server.v1_13_R2;

import com.mojang.authlib.GameProfile;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;

public class EntityPlayer extends EntityHuman {
    public PlayerConnection playerConnection;
    public final MinecraftServer server;
    public final PlayerInteractManager playerInteractManager;

    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager interactManager) {
        super(world, profile);
        this.server = server;
        // Unlike the server's constructor, this does not point the interact manager back at this
        // player.
        this.playerInteractManager = interactManager;
    }

    @Override
    public CraftPlayer getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = new CraftPlayer(world.getServer(), this);
        }
        return (CraftPlayer) bukkitEntity;
    }
}
