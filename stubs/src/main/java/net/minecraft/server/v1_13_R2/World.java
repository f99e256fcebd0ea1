// Stand-in for the 1.13.2 server internals: a world; its blocks are those of the Bukkit world, and it ticks its entities.
package net.minecraft.server.v1_13_R2;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;

public abstract class World implements IBlockAccess {
    public final WorldData worldData;
    public final List<Entity> entityList = new ArrayList<>();
    int entityCount;
    private final CraftWorld world;

    protected World(WorldData worldData, CraftWorld world) {
        this.worldData = worldData;
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }

    public CraftServer getServer() {
        return world.getServer();
    }

    @Override
    public IBlockData getType(BlockPosition p) {
        org.bukkit.Material type = world.getType(p.getX(), p.getY(), p.getZ());
        return () -> Material.of(type);
    }

    @Override
    public Fluid b(BlockPosition p) {
        org.bukkit.Material type = world.getType(p.getX(), p.getY(), p.getZ());
        return new Fluid(type == org.bukkit.Material.WATER ? FluidType.WATER : type == org.bukkit.Material.LAVA ? FluidType.LAVA : FluidType.EMPTY);
    }

    public int getHeight() {
        return 256;
    }

    /** Adds the entity so it is ticked; an entity already in the world or dead is not added again. */
    public boolean addEntity(Entity entity) {
        if (entity.dead || entityList.contains(entity)) {
            return false;
        }
        entity.world = this;
        entityList.add(entity);
        return true;
    }
}
