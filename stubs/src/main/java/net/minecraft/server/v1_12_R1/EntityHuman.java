// Stand-in (compile only) for the 1.12 (v1_12_R1) server internals.
package net.minecraft.server.v1_12_R1;

public class EntityHuman extends EntityLiving {
    /**
     * Empty; the server's attack deals damage.
     */
    public void attack(Entity e) {}
    public boolean isSpectator() { return false; }
    public boolean u() { return false; }
}
