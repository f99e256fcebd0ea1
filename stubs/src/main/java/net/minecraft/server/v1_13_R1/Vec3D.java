// Stand-in (compile only) for the 1.13 (v1_13_R1) server internals.
package net.minecraft.server.v1_13_R1;

public class Vec3D {
    public final double x, y, z;
    public Vec3D(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3D a(double a, double b, double c) { return new Vec3D(x - a, y - b, z - c); }
    public Vec3D d(Vec3D v) { return a(v.x, v.y, v.z); }
}
