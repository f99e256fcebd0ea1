// Stand-in for the 1.13.2 server internals: the world the server runs; it ticks every entity added to it.
package net.minecraft.server.v1_13_R2;

import java.util.ArrayList;

import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;

public class WorldServer extends World {
    public WorldServer(WorldData worldData, CraftWorld world) {
        super(worldData, world);
    }

    /**
     * One tick: each living entity's tick(), then the dead are removed, except online players (no client is there to
     * respawn them, so they stay with 0 health). An exception is printed and the others go on.
     */
    public void doTick() {
        for (Entity e : new ArrayList<>(entityList)) {
            if (!e.dead && entityList.contains(e)) {
                try {
                    e.tick();
                } catch (Throwable t) {
                    getServer().getLogger().log(java.util.logging.Level.SEVERE, "Error while ticking entity " + e.getName(), t);
                }
            }
        }
        entityList.removeIf(e -> e.dead && !(e instanceof EntityPlayer
                && getServer().getOnlinePlayers().contains(((EntityPlayer) e).getBukkitEntity())));
    }
}
