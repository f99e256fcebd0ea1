// Stand-in (compile only) for the 1.12 (v1_12_R1) server internals.
package net.minecraft.server.v1_12_R1;

public class EntityTippedArrow extends EntityArrow {
    public EntityTippedArrow(World w, EntityLiving shooter) { super(w, shooter); }
}
