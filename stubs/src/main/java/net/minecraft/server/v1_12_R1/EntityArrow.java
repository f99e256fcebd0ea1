// Stand-in (compile only) for the 1.12 (v1_12_R1) server internals.
package net.minecraft.server.v1_12_R1;

public abstract class EntityArrow extends Entity {
    /**
     * Ignores both; the server's arrow keeps its shooter.
     */
    public EntityArrow(World w, EntityLiving shooter) {}
    public void shoot(double x, double y, double z, float f, float g) {}
    public void a(EntityLiving shooter, float f) {}
}
