// Stand-in for the 1.13.2 server internals: an entity; its position lives here and the Bukkit wrapper reads it.
package net.minecraft.server.v1_13_R2;

import java.util.Random;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftEntity;

public abstract class Entity {
    private final int id;
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;
    public float width = 0.6F;
    public float length = 1.8F;
    public World world;
    public boolean dead;
    protected DataWatcher datawatcher = new DataWatcher();
    protected Random random = new Random();
    protected UUID uniqueID = UUID.randomUUID();
    protected CraftEntity bukkitEntity;

    public Entity(World world) {
        this.world = world;
        // Counts per world here, so entities in different worlds can share an id; the server
        // numbers all entities from one shared counter.
        this.id = ++world.entityCount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public UUID getUniqueID() {
        return uniqueID;
    }

    public DataWatcher getDataWatcher() {
        return datawatcher;
    }

    public void setPosition(double x, double y, double z) {
        locX = x;
        locY = y;
        locZ = z;
    }

    public World getWorld() {
        return world;
    }

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = new CraftEntity(world.getServer(), this);
        }
        return bukkitEntity;
    }

    /** Moves by the given deltas. */
    public void move(EnumMoveType type, double dx, double dy, double dz) {
        // Adds the deltas with no collision check, so the entity passes through blocks; the
        // server's move stops it at solid blocks.
        setPosition(locX + dx, locY + dy, locZ + dz);
    }

    private org.bukkit.Material feet() {
        return world.getWorld().getType(MathHelper.floor(locX), MathHelper.floor(locY), MathHelper.floor(locZ));
    }

    public boolean isInWater() {
        return feet() == org.bukkit.Material.WATER;
    }

    /** In lava. */
    public boolean ax() {
        return feet() == org.bukkit.Material.LAVA;
    }

    /** How deep the entity stands in water: from its feet to the top of the water above them; 0 when dry. */
    public double bY() {
        int y = MathHelper.floor(locY);
        while (y < world.getHeight() && world.getWorld().getType(MathHelper.floor(locX), y, MathHelper.floor(locZ)) == org.bukkit.Material.WATER) {
            y++;
        }
        return Math.max(0, y - locY);
    }

    public Random getRandom() {
        return random;
    }

    public float getHeadHeight() {
        return length * 0.85F;
    }

    /** Squared distance to a point. */
    public double d(double x, double y, double z) {
        return (locX - x) * (locX - x) + (locY - y) * (locY - y) + (locZ - z) * (locZ - z);
    }

    public AxisAlignedBB getBoundingBox() {
        return new AxisAlignedBB(locX - width / 2, locY, locZ - width / 2, locX + width / 2, locY + length, locZ + width / 2);
    }

    public boolean isAlive() {
        return !dead;
    }

    public void die() {
        dead = true;
    }

    /** Called by the world once every tick while the entity is in it. */
    public void tick() {
    }
}
