// Stand-in for CraftBukkit 1.13.2: the Bukkit view of a server entity; position and world are the entity's.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import net.minecraft.server.v1_13_R2.Entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.craftbukkit.v1_13_R2.CraftWorld;
import org.bukkit.entity.EntityType;

public class CraftEntity implements org.bukkit.entity.Entity {
    protected final CraftServer server;
    protected final Entity entity;

    public CraftEntity(CraftServer server, Entity entity) {
        this.server = server;
        this.entity = entity;
    }

    public Entity getHandle() {
        return entity;
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
    }

    @Override
    public World getWorld() {
        return entity.world.getWorld();
    }

    @Override
    public boolean teleport(Location location) {
        if (location.getWorld() != null) {
            entity.world = ((CraftWorld) location.getWorld()).getHandle();
        }
        entity.setPosition(location.getX(), location.getY(), location.getZ());
        entity.yaw = location.getYaw();
        entity.pitch = location.getPitch();
        return true;
    }

    @Override
    public EntityType getType() {
        // Every entity is UNKNOWN here, unlike CraftBukkit, where each entity class reports its
        // own type.
        return EntityType.UNKNOWN;
    }

    @Override
    public String getName() {
        return entity.getName();
    }

    @Override
    public void remove() {
        entity.die();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftEntity && ((CraftEntity) o).entity == entity;
    }

    @Override
    public int hashCode() {
        return entity.getId();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + getName() + "}";
    }
}
