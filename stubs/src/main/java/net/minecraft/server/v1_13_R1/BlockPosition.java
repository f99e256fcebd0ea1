// Stand-in (compile only) for the 1.13 (v1_13_R1) server internals.
package net.minecraft.server.v1_13_R1;

/**
 * Lacks equals and hashCode, so positions with the same coordinates compare unequal, unlike the
 * server's.
 */
public class BlockPosition {
    private final int x, y, z;
    public BlockPosition(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public BlockPosition(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPosition(Entity e) { this(e.locX, e.locY, e.locZ); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPosition up() { return new BlockPosition(x, y + 1, z); }
    public double distanceSquared(double a, double b, double c) { return (x - a) * (x - a) + (y - b) * (y - b) + (z - c) * (z - c); }
}
