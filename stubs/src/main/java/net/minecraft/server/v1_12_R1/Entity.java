// Stand-in (compile only) for the 1.12 (v1_12_R1) server internals.
package net.minecraft.server.v1_12_R1;

import java.util.Random;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;

public class Entity {
    public double locX, locY, locZ;
    public float yaw, pitch, width = 0.6F, length = 1.8F;
    public World world;
    protected DataWatcher datawatcher = new DataWatcher();
    protected Random random = new Random();
    /**
     * Always 0, where the server gives each entity a distinct id.
     */
    public int getId() { return 0; }
    public DataWatcher getDataWatcher() { return datawatcher; }
    /**
     * Empty, where the server sets locX, locY and locZ.
     */
    public void setPosition(double x, double y, double z) {}
    public World getWorld() { return world; }
    public CraftEntity getBukkitEntity() { return null; }
    public void move(EnumMoveType e, double x, double y, double z) {}
    public Random getRandom() { return random; }
    public float getHeadHeight() { return 1.62F; }
    public double d(double x, double y, double z) { return 0; }
    public AxisAlignedBB getBoundingBox() { return null; }
    public boolean isAlive() { return true; }
    public boolean isInWater() { return false; }
    public void die() {}
    public void B_() {}
    public boolean au() { return false; }
    public void a(SoundEffect s, float f, float g) {}
}
