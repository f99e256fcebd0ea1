// Stand-in (compile only) for the 1.13 (v1_13_R1) server internals.
package net.minecraft.server.v1_13_R1;

import com.mojang.authlib.GameProfile;
import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;

public class EntityPlayer extends EntityHuman {
    public PlayerConnection playerConnection;
    /**
     * Ignores all its arguments, unlike the server's constructor.
     */
    public EntityPlayer(MinecraftServer s, WorldServer w, GameProfile g, PlayerInteractManager m) {}
}
